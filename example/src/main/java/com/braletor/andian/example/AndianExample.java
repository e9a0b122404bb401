/*
 * Runs the back end from its own Spring context and walks through one pass of its jobs. It adds a
 * park user, then a park access with its goods, and makes sure a wxpay access setting exists. It
 * then places a wxpay order for that user and those goods, syncs the order's status, and finally
 * adds a pack access. Ids produced by earlier steps feed the order, so the steps must run in this
 * order.
 */
package com.braletor.andian.example;

import com.braletor.andian.pack.model.dbto.PackAccessDbto;
import com.braletor.andian.pack.model.dbto.PackAccessGoodsDbto;
import com.braletor.andian.park.model.dbto.ParkAccessDbto;
import com.braletor.andian.park.model.dbto.ParkAccessGoodsDbto;
import com.braletor.andian.park.model.dbto.SiteWxpayAccessDbto;
import com.braletor.andian.park.model.dbto.UserDbto;
import com.braletor.andian.park.model.dbto.UserParkAccessGoodsWxpayDbto;
import com.braletor.andian.park.service.ParkAccessService;
import com.braletor.andian.park.service.SiteSettingService;
import com.braletor.andian.park.service.TradeService;
import com.braletor.andian.park.service.UserService;
import com.braletor.framework.third.weixin.WeixinAppidType;

import org.apache.commons.lang3.RandomStringUtils;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Example: starts the back end from its own Spring context and calls a few jobs on its beans.
 */
public class AndianExample {

	public static void main(String[] args) {
		// try-with-resources closes the context and its beans when main ends, even if a step
		// throws.
		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("andian-context.xml")) {
			UserDbto user = new UserDbto();
			// An eight-digit random suffix makes an eleven-digit phone that differs from run to
			// run, for example 139 followed by 04817263.
			user.setPhone("139" + RandomStringUtils.randomNumeric(8));
			user.setName("张三");
			user.setCarNumber("粤B12345");
			// addUser's result replaces the local user, so the id and create date printed below
			// come from the stored row.
			user = context.getBean(UserService.class).addUser(user);
			System.out.printf("park user: id=%s phone=%s created=%s%n", user.getId(), user.getPhone(), user.getCreateDate());

			ParkAccessService parkAccessService = context.getBean(ParkAccessService.class);
			ParkAccessDbto access = new ParkAccessDbto();
			access.setTitle("月卡");
			access.setSlog("地下车库");
			ParkAccessGoodsDbto goods = new ParkAccessGoodsDbto();
			goods.setPrice(30000);
			goods.setOriginPrice(36000);
			goods.setOriginStock(10);
			goods.setStock(10);
			// The returned access replaces the local one so that its id is available for the goods
			// lookup.
			access = parkAccessService.addParkAccessWithGoods(access, goods);
			// The goods are read back by access id rather than reused, so they carry the stored id
			// that the order needs.
			goods = parkAccessService.getParkAccessGoodsByParkAccessId(access.getId());
			System.out.printf("park access: id=%s %s, goods id=%s price=%s stock=%s%n", access.getId(), access.simpleName(),
					goods.getId(), goods.getPrice(), goods.getStock());

			SiteSettingService settings = context.getBean(SiteSettingService.class);
			// The wxpay access is added only when none is present, so repeated runs do not add a
			// second one.
			if (!settings.queryWxpayAccess().isPresent()) {
				SiteWxpayAccessDbto wxpay = new SiteWxpayAccessDbto();
				wxpay.setAppid("wx-example-appid");
				wxpay.setAppidType(WeixinAppidType.server);
				wxpay.setMerchantNo("1900000109");
				wxpay.setMerchantKey("example-merchant-key");
				settings.addWxpayAccess(wxpay);
			}
			TradeService tradeService = context.getBean(TradeService.class);
			// The order uses the user id and goods id from the steps above, with a fixed example
			// openid.
			UserParkAccessGoodsWxpayDbto order = tradeService.createWxpayServerParkGoodsOrder(user.getId(), "example-openid", goods.getId());
			System.out.printf("wechat order: %s status=%s money=%s notify=%s%n  pay json: %s%n", order.getSiteOrderNo(),
					order.getWeixinStatus(), order.getPayMoney(), order.getSubscribeServerUrl(), order.getPayObjectJson());
			// An empty Optional prints "unchanged"; otherwise the reloaded order's weixin status
			// is printed.
			System.out.printf("status sync (stand-in answers unpaid): %s%n",
					tradeService.loadWxpayServerParkGoodsOrderStatus(order.getSiteOrderNo()).map(UserParkAccessGoodsWxpayDbto::getWeixinStatus).orElse("unchanged"));

			PackAccessDbto packAccess = new PackAccessDbto();
			packAccess.setTitle("包年");
			packAccess.setSlog("地面车位");
			PackAccessGoodsDbto packGoods = new PackAccessGoodsDbto();
			packGoods.setPrice(100000);
			packGoods.setOriginPrice(120000);
			packGoods.setOriginStock(5);
			packGoods.setStock(5);
			// The pack access is saved through its own service, just as the park access was, and
			// only the returned access is printed.
			packAccess = context.getBean(com.braletor.andian.pack.service.PackAccessService.class).addPackAccessWithGoods(packAccess, packGoods);
			System.out.printf("pack access: id=%s title=%s created=%s%n", packAccess.getId(), packAccess.getTitle(), packAccess.getCreateDate());
		}
	}
}
