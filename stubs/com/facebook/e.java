// Stand-in for the Facebook SDK's CallbackManager (com.facebook.e).
package com.facebook;

public interface e {
}
