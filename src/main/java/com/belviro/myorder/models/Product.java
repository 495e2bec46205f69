package com.belviro.myorder.models;

import com.belviro.myorder.database.cart.Cart;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product as listed (newest, best sellers, brand products, search). price is a boxed double and
 * discount a boxed whole percent, so both stay null when their key is absent and callers unbox them.
 */
public class Product {

    /**
     * Primitive, so comparisons with a cart row's product id are by value.
     */
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("imageURL")
    @Expose
    public String imageURL;
    @SerializedName("information")
    @Expose
    public String information;
    @SerializedName("price")
    @Expose
    public Double price;
    /**
     * Percent off, e.g. 15.
     */
    @SerializedName("discount")
    @Expose
    public Integer discount;
    @SerializedName("isOffer")
    @Expose
    public boolean isOffer;
    @SerializedName("isInventory")
    @Expose
    public boolean isInventory;
    /**
     * The JSON key isShowPrice is exposed through isShowProduct(). False shows the negotiable text
     * instead of the price.
     */
    @SerializedName("isShowPrice")
    @Expose
    public boolean isShowProduct;

    /**
     * The local cart row of this product, set by the screens. Null when it is not in the cart.
     */
    private Cart cart;

    /**
     * Builds the product of an order line, enough to open the product screen and to put it in the
     * cart. Missing prices and discounts become 0.
     */
    public static Product createFromOrderDetailItem(OrderDetailItem item) {
        Product product = new Product();
        product.id = item.getProductId();
        product.title = item.getProductTitle();
        product.price = item.getOriginalPrice() == null ? 0d : item.getOriginalPrice().doubleValue();
        product.discount = item.getCurrentDiscount() == null ? 0 : item.getCurrentDiscount();
        product.isShowProduct = item.isShowPrice();
        product.isOffer = "true".equals(item.getIsOffer());
        return product;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getInformation() {
        return information;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getDiscount() {
        return discount;
    }

    public boolean isOffer() {
        return isOffer;
    }

    public boolean isInventory() {
        return isInventory;
    }

    public boolean isShowProduct() {
        return isShowProduct;
    }

    public Cart getCart() {
        return cart;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
    }
}
