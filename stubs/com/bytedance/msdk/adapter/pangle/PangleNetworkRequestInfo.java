/*
 * Stand-in for the ad mediation SDK's Pangle request info: the ad code id on Pangle. The app id
 * serves the SDK's init, which the stand-in has none of.
 */
package com.bytedance.msdk.adapter.pangle;

public class PangleNetworkRequestInfo {
    private final String codeId;

    public PangleNetworkRequestInfo(String appId, String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }
}
