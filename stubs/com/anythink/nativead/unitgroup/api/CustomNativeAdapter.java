// Stand-in for the mediation SDK: the base of a native adapter; its load hands CustomNativeAd
// objects to onAdCacheLoaded.
package com.anythink.nativead.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomNativeAdapter extends ATBaseAdAdapter {
}
