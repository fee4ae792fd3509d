// Stand-in for Google's mobile ads AdRequest, which no registry here serves: an empty request
// that AdView's stand-in takes and ignores.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
