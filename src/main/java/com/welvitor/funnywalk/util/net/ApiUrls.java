/*
 * Holds base addresses for the network services as public static fields that any code can read or
 * reassign.
 */
package com.welvitor.funnywalk.util.net;

public class ApiUrls {

    public static String primaryUrl = "https://www.365tianqiwang.com:18980/";

    public static String gfUrl = "http://gfapi.mlogcn.com/";

    // tianqiapi
    public static String tianqiUrl = "https://tianqiapi.com/api";

    // yiketianqi
    public static String yiketianqiUrl = "https://v0.yiketianqi.com/api";

}
