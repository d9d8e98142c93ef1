// Stand-in for the version checker's (com.allenliu.versionchecklib) VersionParams: the check URL and
// method, the service that reads the answer, whether an apk already downloaded is fetched again, and
// the activity that shows the update dialog.
package com.allenliu.versionchecklib.core;

import java.io.Serializable;

public class VersionParams implements Serializable {

    private String requestUrl;
    private HttpRequestMethod requestMethod = HttpRequestMethod.GET;
    private Class<? extends AVersionService> service;
    private boolean forceRedownload;
    private Class<?> customDownloadActivityClass;

    public String getRequestUrl() {
        return requestUrl;
    }

    public HttpRequestMethod getRequestMethod() {
        return requestMethod;
    }

    public Class<? extends AVersionService> getService() {
        return service;
    }

    public boolean isForceRedownload() {
        return forceRedownload;
    }

    public Class<?> getCustomDownloadActivityClass() {
        return customDownloadActivityClass;
    }

    public static class Builder {
        private final VersionParams params = new VersionParams();

        public Builder setRequestUrl(String requestUrl) {
            params.requestUrl = requestUrl;
            return this;
        }

        public Builder setRequestMethod(HttpRequestMethod requestMethod) {
            params.requestMethod = requestMethod;
            return this;
        }

        public Builder setService(Class<? extends AVersionService> service) {
            params.service = service;
            return this;
        }

        public Builder setForceRedownload(boolean forceRedownload) {
            params.forceRedownload = forceRedownload;
            return this;
        }

        public Builder setCustomDownloadActivityClass(Class<?> customDownloadActivityClass) {
            params.customDownloadActivityClass = customDownloadActivityClass;
            return this;
        }

        public VersionParams build() {
            return params;
        }
    }
}
