/*
 * Payment parameters built through the nested Builder, which fills role, server, order id, extra
 * info and money. The channel, sdk and goods fields have no setter in this class and start as
 * null.
 */
package com.xl.sdklibrary.vo;

/**
 * 支付参数，字段名即下单接口的参数名
 */
public class PayInfoVo {
    private String cporderid;
    private String serverid;
    private String charid;
    private String extinfo;
    private String money;
    private String paycanal;
    private String sdk;
    private String goods_id;
    private String goods_name;

    public String getCporderid() {
        return cporderid;
    }

    public String getServerid() {
        return serverid;
    }

    public String getCharid() {
        return charid;
    }

    public String getExtinfo() {
        return extinfo;
    }

    public String getMoney() {
        return money;
    }

    public String getPaycanal() {
        return paycanal;
    }

    public String getSdk() {
        return sdk;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public static class Builder {
        /**
         * Each Builder creates one PayInfoVo, and every setter writes straight into it.
         */
        private final PayInfoVo vo = new PayInfoVo();

        public Builder setRoleId(String roleId) {
            vo.charid = roleId;
            return this;
        }

        public Builder setServerId(String serverId) {
            vo.serverid = serverId;
            return this;
        }

        public Builder setOrderId(String orderId) {
            vo.cporderid = orderId;
            return this;
        }

        public Builder setExtInfo(String extInfo) {
            vo.extinfo = extInfo;
            return this;
        }

        public Builder setMoney(String money) {
            vo.money = money;
            return this;
        }

        /**
         * build returns that same instance, not a copy. Setter calls made after build still change
         * the returned object, and a second build returns it again.
         */
        public PayInfoVo build() {
            return vo;
        }
    }
}
