package net.dranevik.android;

/**
 * Vendor, product and name of an input device, and whether a key layout file was found for it.
 * Key layout files are named Vendor_XXXX_Product_XXXX.kl, or after the device's name.
 */
public class InputDeviceInfo {
    private String vendor_;
    private String product_;
    private String name_;
    private boolean hasLayout_ = false;

    public void setVendor(String vendor) { vendor_ = vendor; }
    public void setProduct(String product) { product_ = product; }
    public void setName(String name) { name_ = name; }
    public void setHasLayoutFlag(boolean hasLayout) { hasLayout_ = hasLayout; }
    public boolean getHasKeyLayoutFlag() { return hasLayout_; }

    public String getFirstNameForKeyLayout() {
        return "Vendor_" + vendor_ + "_Product_" + product_;
    }

    public String getSecondNameForKeyLayout() {
        return name_;
    }
}
