package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for QuickSDK's GameRoleInfo: keeps what the game sets, so the SDK stand-in can log it.
 */
public class GameRoleInfo {
	private Map<String, String> values = new LinkedHashMap<String, String>();

	public void setServerID(String serverID) {
		this.values.put("serverID", serverID);
	}

	public void setServerName(String serverName) {
		this.values.put("serverName", serverName);
	}

	public void setGameRoleName(String gameRoleName) {
		this.values.put("gameRoleName", gameRoleName);
	}

	public void setGameRoleID(String gameRoleID) {
		this.values.put("gameRoleID", gameRoleID);
	}

	public void setGameUserLevel(String gameUserLevel) {
		this.values.put("gameUserLevel", gameUserLevel);
	}

	public void setVipLevel(String vipLevel) {
		this.values.put("vipLevel", vipLevel);
	}

	public void setGameBalance(String gameBalance) {
		this.values.put("gameBalance", gameBalance);
	}

	public void setPartyName(String partyName) {
		this.values.put("partyName", partyName);
	}

	public void setGameRolePower(String gameRolePower) {
		this.values.put("gameRolePower", gameRolePower);
	}

	public void setRoleCreateTime(String roleCreateTime) {
		this.values.put("roleCreateTime", roleCreateTime);
	}

	public void setPartyId(String partyId) {
		this.values.put("partyId", partyId);
	}

	public void setGameRoleGender(String gameRoleGender) {
		this.values.put("gameRoleGender", gameRoleGender);
	}

	public void setPartyRoleId(String partyRoleId) {
		this.values.put("partyRoleId", partyRoleId);
	}

	public void setPartyRoleName(String partyRoleName) {
		this.values.put("partyRoleName", partyRoleName);
	}

	public void setProfessionId(String professionId) {
		this.values.put("professionId", professionId);
	}

	public void setProfession(String profession) {
		this.values.put("profession", profession);
	}

	public void setFriendlist(String friendlist) {
		this.values.put("friendlist", friendlist);
	}

	@Override
	public String toString() {
		return this.values.toString();
	}
}
