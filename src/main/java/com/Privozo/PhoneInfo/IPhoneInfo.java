/*
 * Contract for device queries: storage sizes in bytes, free memory, an install ID, emulator
 * detection, a query string of device details, network type, and reporting.
 */
package com.Privozo.PhoneInfo;

public interface IPhoneInfo {
    /**获取总外部储存大小*/
     long getTotalExternalMemorySize();
    /**获取可用外部存储大小*/
     long getAvailableExternalMemorySize();
    /**获取总内部储存大小*/
     long getTotalInternalMemorySize();
    /**获取可用内部存储大小*/
     long getAvailableInternalMemorySize();
    /**获取可用虚拟储存大小*/
     String getAvailMemory();
    /**获取UUID*/
     String getUUID();
    /**是否模拟器*/
     boolean isEmulator();
    /**获取手机所有信息*/
     String getPhoneInfo();
    /**获取网络类型*/
     String getNetwork();
    /**上报设备信息*/
     void report();
}
