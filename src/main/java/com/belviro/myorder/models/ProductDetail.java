/*
 * Holds one product's details as Gson maps them from JSON, each field tied to a JSON key by
 * @SerializedName, with plain getters and setters for the app to read or change them. Keys missing
 * from the JSON leave the boolean flags false and the Integer, String and list fields null, so a
 * caller that unboxes an Integer getter must allow for null. Several setters are overloaded by
 * parameter type and write different fields, so the argument's type decides which field changes.
 */
package com.belviro.myorder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetail {

    @SerializedName("isShowPrice")
    @Expose
    private boolean isShowPrice;
    @SerializedName("brandLogo")
    @Expose
    private String brandLogo;
    @SerializedName("isOffer")
    @Expose
    private boolean isOffer;
    @SerializedName("isInventory")
    @Expose
    private boolean isInventory;
    /**
     * Bound to the JSON key isCurrentLike, not like; isLike() and setLike(boolean) read and write
     * this flag, while getLike() and setLike(Integer) use the separate like field below.
     */
    @SerializedName("isCurrentLike")
    @Expose
    private boolean isLike;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("unitTitle")
    @Expose
    private String unitTitle;
    @SerializedName("price")
    @Expose
    private Integer price;
    @SerializedName("imageURL")
    @Expose
    private String imageURL;
    @SerializedName("information")
    @Expose
    private String information;
    @SerializedName("inventory")
    @Expose
    private Integer inventory;
    @SerializedName("unitInformation")
    @Expose
    private Integer unitInformation;
    /**
     * Typed as Object, so Gson fills it with whatever the JSON holds there, such as a String, a
     * Double for a number or a map for an object, and callers must check its type before use.
     */
    @SerializedName("barcode")
    @Expose
    private Object barcode;
    @SerializedName("discount")
    @Expose
    private Integer discount;
    @SerializedName("like")
    @Expose
    private Integer like;
    @SerializedName("offerCount")
    @Expose
    private Integer offerCount;
    @SerializedName("productGalleries")
    @Expose
    private List<ProductGallery> productGalleries = null;
    @SerializedName("id")
    @Expose
    private Integer id;

    public boolean isShowPrice() {
        return isShowPrice;
    }

    public void setShowPrice(boolean showPrice) {
        isShowPrice = showPrice;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    /**
     * Returns the primitive isOffer boxed, so the result is never null; isOffer() reads the same
     * field.
     */
    public Boolean getOffer() {
        return isOffer;
    }

    /**
     * setOffer(Boolean) and setOffer(boolean) both write isOffer; a Boolean argument resolves to
     * this overload and a primitive one to the other.
     */
    public void setOffer(Boolean offer) {
        isOffer = offer;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setOffer(boolean offer) {
        isOffer = offer;
    }

    public boolean isOffer() {
        return isOffer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public Integer getInventory() {
        return inventory;
    }

    public void setInventory(Integer inventory) {
        this.inventory = inventory;
    }

    public Integer getUnitInformation() {
        return unitInformation;
    }

    public void setUnitInformation(Integer unitInformation) {
        this.unitInformation = unitInformation;
    }

    public Object getBarcode() {
        return barcode;
    }

    public void setBarcode(Object barcode) {
        this.barcode = barcode;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public Integer getLike() {
        return like;
    }

    /**
     * Writes the Integer like field; a primitive boolean argument calls setLike(boolean) instead,
     * which changes isLike.
     */
    public void setLike(Integer like) {
        this.like = like;
    }

    public Integer getOfferCount() {
        return offerCount;
    }

    public void setOfferCount(Integer offerCount) {
        this.offerCount = offerCount;
    }

    public List<ProductGallery> getProductGalleries() {
        return productGalleries;
    }

    public void setProductGalleries(List<ProductGallery> productGalleries) {
        this.productGalleries = productGalleries;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean isInventory() {
        return isInventory;
    }

    /**
     * Writes the isInventory flag, while setInventory(Integer) writes the inventory number; an int
     * argument resolves to the Integer overload and a boolean to this one.
     */
    public void setInventory(boolean inventory) {
        isInventory = inventory;
    }

    public String getUnitTitle() {
        return unitTitle;
    }

    public void setUnitTitle(String unitTitle) {
        this.unitTitle = unitTitle;
    }
}
