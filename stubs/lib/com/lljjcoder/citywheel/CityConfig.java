// Stand-in for the city picker's (com.lljjcoder) CityConfig: the picker's starting province, city and
// district (matched by the start of their names, so "安徽" finds "安徽省"), the colour of its confirm
// button, whether the province wheel wraps around, and whether Hong Kong, Macao and Taiwan are offered.
package com.lljjcoder.citywheel;

public class CityConfig {

    private String defaultProvinceName;
    private String defaultCityName;
    private String defaultDistrict;
    private String confirmTextColorStr = "#0000FF";
    private boolean provinceCyclic = true;
    private boolean showGAT = true;

    public void setDefaultProvinceName(String defaultProvinceName) {
        this.defaultProvinceName = defaultProvinceName;
    }

    public String getDefaultProvinceName() {
        return defaultProvinceName;
    }

    public void setDefaultCityName(String defaultCityName) {
        this.defaultCityName = defaultCityName;
    }

    public String getDefaultCityName() {
        return defaultCityName;
    }

    public void setDefaultDistrict(String defaultDistrict) {
        this.defaultDistrict = defaultDistrict;
    }

    public String getDefaultDistrict() {
        return defaultDistrict;
    }

    public void setConfirmTextColorStr(String confirmTextColorStr) {
        this.confirmTextColorStr = confirmTextColorStr;
    }

    public String getConfirmTextColorStr() {
        return confirmTextColorStr;
    }

    public void setProvinceCyclic(boolean provinceCyclic) {
        this.provinceCyclic = provinceCyclic;
    }

    public boolean isProvinceCyclic() {
        return provinceCyclic;
    }

    public void setShowGAT(boolean showGAT) {
        this.showGAT = showGAT;
    }

    public boolean isShowGAT() {
        return showGAT;
    }

    public static class Builder {
        public CityConfig build() {
            // This always returns a default config, while the library's Builder takes the settings
            // and build copies them in.
            return new CityConfig();
        }
    }
}
