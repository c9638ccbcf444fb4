// Stand-in for the Facebook Audience Network SDK, written for this build; not the real SDK.
package com.facebook.ads;

public interface Ad {
}
