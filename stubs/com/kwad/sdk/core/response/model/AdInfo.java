// Stand-in for the Kuaishou ad SDK's ad description (com.kwad.sdk.core.response.model.AdInfo): the adapters
// only cast to it.
package com.kwad.sdk.core.response.model;

public class AdInfo {
}
