/*
 * Defines a single constant holding the HTTPS base address of a service.
 */
package com.huawei.base.config;

public class Config {
    public static final String BASE_URL = "https://www.service.example/gw/collateral";

}
