/*
 * Holds three string constants, local, remote and fake-ip; the private constructor leaves INSTANCE
 * as the only object.
 */
package com.evveza.meiyingbrowser.model.entity.bean;

public final class ProxyDnsType {
    public static final ProxyDnsType INSTANCE = new ProxyDnsType();

    private ProxyDnsType() {}

    public static final String local = "local";
    public static final String remote = "remote";
    public static final String fakeIp = "fake-ip";
}
