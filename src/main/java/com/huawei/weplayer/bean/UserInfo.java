package com.huawei.weplayer.bean;

public class UserInfo {
}
