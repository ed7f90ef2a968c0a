package com.TelvaNix.CutPaste.filter;

/**
 * One filter: a config in the CGE renderer's rule language (empty = no effect), a thumbnail,
 * and for adjustable filters an intensity.
 */
public class FilterItem {

    public String name;
    public int thumbRes;
    public int presetId;
    public boolean adjustable;
    public float intensity;
    public float defaultIntensity;
    private String config;

    public FilterItem(String name, int thumbRes, int presetId, String config,
                      boolean adjustable, float defaultIntensity) {
        this.name = name;
        this.thumbRes = thumbRes;
        this.presetId = presetId;
        this.config = config;
        this.adjustable = adjustable;
        this.defaultIntensity = defaultIntensity;
        this.intensity = defaultIntensity;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    /**
     * Puts the intensity back to its default, as after picking a new config.
     */
    public void update() {
        intensity = defaultIntensity;
    }
}
