-- MariaDB tables of the wired park and pack DAOs, made when the Spring context starts.
-- Table t_foo_bar holds FooBarDbto; pack and park entities of one name share one table.

create table if not exists t_user (
	f_id int not null auto_increment primary key, f_create_date datetime(3), f_update_date datetime(3),
	f_phone varchar(32), f_secret varchar(64), f_name varchar(255), f_default_address varchar(255), f_car_number varchar(32)
);

create table if not exists t_file (
	f_id int not null auto_increment primary key, f_create_date datetime(3), f_update_date datetime(3),
	f_name varchar(255), f_size bigint, f_value longblob
);

create table if not exists t_site_staff (
	f_id int not null auto_increment primary key, f_create_date datetime(3), f_update_date datetime(3),
	f_user_id int, f_account varchar(64), f_secret varchar(64), f_name varchar(255)
);

create table if not exists t_third_cl253_sms_access (
	f_id int not null auto_increment primary key, f_create_date datetime(3), f_update_date datetime(3),
	f_notice_account varchar(64), f_notice_secret varchar(64), f_notice_surplus int, f_notice_base_sign varchar(64),
	f_market_account varchar(64), f_market_secret varchar(64), f_market_surplus int, f_market_base_sign varchar(64)
);

create table if not exists t_phone_message_cl253_send_record (
	f_id int not null auto_increment primary key, f_create_date datetime(3), f_update_date datetime(3),
	f_phone varchar(32), f_message text, f_main_code varchar(64), f_subject_title varchar(64), f_server_message_id varchar(64)
);

create table if not exists t_phone_validate_code_record (
	f_id int not null auto_increment primary key, f_create_date datetime(3), f_update_date datetime(3),
	f_code varchar(16), f_phone varchar(32), f_cl253_record_id int, f_expire_date datetime(3)
);

create table if not exists t_user_scan_ticket_use_record (
	f_id int not null auto_increment primary key, f_create_date datetime(3), f_update_date datetime(3),
	f_user_id int, f_ticket_id int, f_action_date datetime(3)
);

create table if not exists t_park_access (
	f_id int not null auto_increment primary key, f_create_date datetime(3), f_update_date datetime(3),
	f_title varchar(255), f_slog varchar(255), f_delete boolean
);

create table if not exists t_park_access_goods (
	f_id int not null auto_increment primary key, f_create_date datetime(3), f_update_date datetime(3),
	f_park_access_id int, f_price int, f_origin_price int, f_origin_stock int, f_stock int, f_delete boolean, f_online boolean
);

create table if not exists t_park_etcp_qrcode_ticket (
	f_id int not null auto_increment primary key, f_create_date datetime(3), f_update_date datetime(3),
	f_photo_url varchar(1024), f_scan_total int, f_scan_stock int, f_title varchar(255)
);

create table if not exists t_site_simple_setting (
	f_id int not null auto_increment primary key, f_create_date datetime(3), f_update_date datetime(3),
	f_etcp_qrcode_ticket_lack_global_threshold int, f_etcp_qrcode_ticket_lack_item_skip int,
	f_etcp_qrcode_ticket_lack_admin_phone varchar(32), f_etcp_qrcode_ticket_trigger_access_id int
);

create table if not exists t_site_weixin_application_access (
	f_id int not null auto_increment primary key, f_create_date datetime(3), f_update_date datetime(3),
	f_secret varchar(64), f_appid varchar(64), f_appid_type varchar(16), f_appid_name varchar(255), f_appid_desc varchar(1024),
	f_interim_token varchar(1024), f_token_date datetime(3), f_token_expire datetime(3), f_account varchar(64)
);

create table if not exists t_site_wxpay_access (
	f_id int not null auto_increment primary key, f_create_date datetime(3), f_update_date datetime(3),
	f_appid varchar(64), f_appid_type varchar(16), f_appid_secret varchar(64), f_merchant_key varchar(64), f_merchant_no varchar(64)
);

create table if not exists t_user_park_access (
	f_id int not null auto_increment primary key, f_create_date datetime(3), f_update_date datetime(3),
	f_park_access_id int, f_user_id int, f_mapper_way varchar(16)
);

create table if not exists t_user_park_access_goods_wxpay (
	f_id int not null auto_increment primary key, f_create_date datetime(3), f_update_date datetime(3),
	f_park_access_id int, f_park_access_goods_id int, f_site_order_no varchar(64), f_weixin_order_no varchar(64),
	f_weixin_status varchar(32), f_pay_object_json text, f_pay_openid varchar(64), f_pay_appid varchar(64),
	f_pay_user_id int, f_pay_money int, f_subscribe_server_url varchar(1024)
);

create table if not exists t_pack_access (
	f_id int not null auto_increment primary key, f_create_date datetime(3), f_update_date datetime(3),
	f_title varchar(255), f_slog varchar(255), f_delete boolean
);

create table if not exists t_pack_access_goods (
	f_id int not null auto_increment primary key, f_create_date datetime(3), f_update_date datetime(3),
	f_pack_access_id int, f_price int, f_origin_price int, f_origin_stock int, f_stock int, f_delete boolean, f_online boolean
);

create table if not exists t_pack_etcp_qrcode_ticket (
	f_id int not null auto_increment primary key, f_create_date datetime(3), f_update_date datetime(3),
	f_photo_url varchar(1024), f_scan_total int, f_scan_stock int, f_title varchar(255)
);

create table if not exists t_user_pack_access (
	f_id int not null auto_increment primary key, f_create_date datetime(3), f_update_date datetime(3),
	f_pack_access_id int, f_user_id int, f_mapper_way varchar(16)
);
