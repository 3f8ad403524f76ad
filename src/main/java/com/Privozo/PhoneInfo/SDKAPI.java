package com.Privozo.PhoneInfo;

/**
 * 渠道部分SDKAPI
 * */
public interface SDKAPI {
    /**发送消息到Unity*/
    public  void sendMessageToUnity(String message);
    /**退出游戏SDK*/
    public void exitSDK();
    /**退出游戏*/
    public void QuitGame();
    /**初始化登录*/
    public void sdkDoLogin();
    /**角色上传数据*/
    public void submitRoleData(String serverId, String serverName, String roleId, String roleName,
                               long roleLevel, long power, int sex, int vipLevel, String leagueName, long createRoleTime, int type);
    /**充值*/
    public boolean recharge(int price,
                            long rate,
                            String key,
                            String productId,
                            String productName,
                            String productDes,
                            String currency,
                            String callBackInfo,
                            int buyNum,
                            int coinNum,
                            String serverId,
                            String serverName,
                            String roleId,
                            String roleName);
    //PhoneSDK部分
    /**获取PhoneInfo*/
    public  String getPhoneInfo();
    /**获取总外部储存大小*/
    public  long getTotalExternalMemorySize();
    /**获取可用外部存储大小*/
    public  long getAvailableExternalMemorySize();
    /**获取总内部储存大小*/
    public  long getTotalInternalMemorySize();
    /**获取可用内部存储大小*/
    public  long getAvailableInternalMemorySize();
    /**获取可用虚拟储存大小*/
    public  String getAvailMemory();
    /**获取UUID*/
    public  String getUUID();
    /**是否模拟器*/
    public  boolean isEmulator();
    /**获取网络类型*/
    public  String getNetwork();
    /**上报设备信息*/
    public  void report();

    //APKClass部分
    /**清单文件中获取Meta数据*/
    public String getJavaManifestValue(String key);
    /**浏览器打开Url*/
    public void OpenUrl(String ulr);
}
