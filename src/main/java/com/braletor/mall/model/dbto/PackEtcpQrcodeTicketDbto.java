/*
 * Data holder for a QR code ticket: image URL, title and two scan counts, with no entity base
 * class and so no inherited fields.
 */
package com.braletor.mall.model.dbto;

public class PackEtcpQrcodeTicketDbto {

    private String photoUrl;

    /**
     * Both scan counts are boxed and stay null until set, so unboxing an unset one throws
     * NullPointerException.
     */
    private Integer scanTotal;

    private Integer scanStock;
    
    private String title;

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public Integer getScanTotal() {
		return scanTotal;
	}

	public void setScanTotal(Integer scanTotal) {
		this.scanTotal = scanTotal;
	}

	public Integer getScanStock() {
		return scanStock;
	}

	public void setScanStock(Integer scanStock) {
		this.scanStock = scanStock;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
