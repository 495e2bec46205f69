/*
 * Room entity for one cart line, copied from a Product along with the chosen quantity, so the cart
 * can be shown and priced from local data. Room builds rows it reads through the empty constructor
 * and the setters; the Product constructor, hidden from Room by @Ignore, is for new rows.
 */
package com.belviro.myorder.database.cart;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.belviro.myorder.models.Product;

/**
 * One cart row per product. The key id is the product's id, so inserting a Cart for a product
 * that is already in the cart replaces its row.
 */
@Entity(tableName = "cart")
public class Cart {

    /**
     * The Product constructor sets this to the product id, so id and product_id hold the same
     * value for rows built that way.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    private int id;
    @ColumnInfo(name = "product_id")
    private int product_id;
    @ColumnInfo(name = "title")
    private String title;
    @ColumnInfo(name = "image")
    private String image;
    @ColumnInfo(name = "information")
    private String information;
    @ColumnInfo(name = "price")
    private double price;
    @ColumnInfo(name = "discount")
    private int discount;
    /**
     * Units of this product in the cart; the DAO's qty updates change it in place.
     */
    @ColumnInfo(name = "qty")
    private int qty;
    /**
     * Copied from Product.isShowProduct(), which carries the server's isShowPrice flag.
     */
    @ColumnInfo(name = "show_price")
    private boolean showPrice;
    @ColumnInfo(name = "offer")
    private boolean offer;

    /**
     * Used by Room for rows read from the table; the fields are then filled through the setters.
     */
    public Cart() {
    }

    /**
     * A row for qty units of product. A missing price or discount is stored as 0.
     */
    @Ignore
    public Cart(Product product, int qty) {
        id = product.getId();
        product_id = product.getId();
        title = product.getTitle();
        image = product.getImageURL();
        information = product.getInformation();
        // The null check comes before unboxing, because unboxing a null Double here would throw
        // NullPointerException.
        price = product.getPrice() == null ? 0 : product.getPrice();
        // A discount of 15 is stored as 15, while a null discount becomes 0 instead of throwing on
        // intValue().
        discount = product.getDiscount() == null ? 0 : product.getDiscount().intValue();
        showPrice = product.isShowProduct();
        offer = product.isOffer();
        this.qty = qty;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public boolean isShowPrice() {
        return showPrice;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public boolean isOffer() {
        return offer;
    }

    public void setOffer(boolean offer) {
        this.offer = offer;
    }
}
