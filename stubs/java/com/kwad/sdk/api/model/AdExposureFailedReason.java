// Stand-in for the Kuaishou ad SDK: why an ad that lost a bid was not shown; the stand-in keeps nothing in it.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
}
