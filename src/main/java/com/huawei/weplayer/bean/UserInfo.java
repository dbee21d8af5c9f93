package com.huawei.weplayer.bean;

/**
 * Type of StartPara's "UserInfo" field; no member of it is read.
 */
public class UserInfo {
}
