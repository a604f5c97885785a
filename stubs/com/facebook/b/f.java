// Stand-in for the Facebook SDK's CallbackManagerImpl (com.facebook.b.f); no network.
package com.facebook.b;

public final class f implements com.facebook.e {
}
