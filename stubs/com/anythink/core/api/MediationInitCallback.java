// Stand-in for the mediation SDK: how a network's init manager reports the end of its start-up.
package com.anythink.core.api;

public interface MediationInitCallback {
    void onSuccess();

    void onFail(String errorMsg);
}
