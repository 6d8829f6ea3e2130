/*
 * Role data assembled through the nested Builder, which can set all eight fields. After building,
 * only level and power can still be changed, through the two plain setters.
 */
package com.xl.sdklibrary.vo;

/**
 * 角色信息，以 JSON 上报
 */
public class RoleInfoVo {
    /**
     * Every field is a String, including numbers such as power, level and recharge amount, so no
     * parsing or range checks happen here.
     */
    private String roleName;
    private String roleId;
    private String rolePower;
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String roleRechargeAmount;
    private String roleStage;

    public String getRoleName() {
        return roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRolePower() {
        return rolePower;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleRechargeAmount() {
        return roleRechargeAmount;
    }

    public String getRoleStage() {
        return roleStage;
    }

    /**
     * Level and power can be changed in place on a built object; the other six fields are fixed
     * once built.
     */
    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRolePower(String rolePower) {
        this.rolePower = rolePower;
    }

    public static class Builder {
        /**
         * Each Builder owns one RoleInfoVo and fills it directly; fields left unset stay null.
         */
        private final RoleInfoVo vo = new RoleInfoVo();

        public Builder setRoleName(String roleName) {
            vo.roleName = roleName;
            return this;
        }

        public Builder setRoleId(String roleId) {
            vo.roleId = roleId;
            return this;
        }

        public Builder setRolePower(String rolePower) {
            vo.rolePower = rolePower;
            return this;
        }

        public Builder setRoleLevel(String roleLevel) {
            vo.roleLevel = roleLevel;
            return this;
        }

        public Builder setServerId(String serverId) {
            vo.serverId = serverId;
            return this;
        }

        public Builder setServerName(String serverName) {
            vo.serverName = serverName;
            return this;
        }

        public Builder setRoleRechargeAmount(String roleRechargeAmount) {
            vo.roleRechargeAmount = roleRechargeAmount;
            return this;
        }

        public Builder setRoleStage(String roleStage) {
            vo.roleStage = roleStage;
            return this;
        }

        /**
         * build hands back that same instance, so using a Builder again after build alters the
         * role already returned.
         */
        public RoleInfoVo build() {
            return vo;
        }
    }
}
