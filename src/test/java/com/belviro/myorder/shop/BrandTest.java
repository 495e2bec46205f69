/*
 * Tests the brand tab of HomeActivity (bar item 1): the brand list, the product list of the
 * selected brand, adding a product to the cart, the catalog button, the brand index remembered in
 * Common.brandSelected, and the blocking dialog shown when the user has no brand. The backend
 * helper from the base class supplies the data, and a test edits its tables before tapping.
 * Results are read from the cart table, the bar badge, started intents and toasts. Common's static
 * fields carry state between screens, so the tests set and read them directly.
 */
package com.belviro.myorder.shop;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belviro.myorder.R;
import com.belviro.myorder.ui.activity.HomeActivity;
import com.belviro.myorder.ui.dialog.EmptyBrandDialog;
import com.belviro.myorder.utils.Common;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrandTest extends ShopTestBase {

    @Test
    public void brandProductsAndAQuantityReachTheCartAndTheBadge() {
        ActivityController<HomeActivity> controller = homeController();
        HomeActivity home = controller.get();
        tap(barItem(home, 1));
        RecyclerView brands = list(home, R.id.frgGlobal_rcBrands);
        RecyclerView products = list(home, R.id.frgGlobal_rcProducts);
        // The seeded data holds two brands. With nothing remembered, index 0 is selected and its
        // three products fill the list.
        assertEquals(2, brands.getAdapter().getItemCount());
        assertEquals(0, Common.brandSelected);
        assertTrue(Common.brandList.get(0).isSelected());
        assertEquals(3, products.getAdapter().getItemCount());
        // The three leading spaces are part of the text the row sets, and the comparison is exact.
        assertEquals("   Ava Shampoo 400ml", text(row(products, 0), R.id.itemLinearProduct_tvMain));
        assertEquals("10%", text(row(products, 0), R.id.itemLinearProduct_tvDis));
        // a row holder reused from a plain product for the offer shows no grey
        assertEquals(home.getResources().getColor(R.color.textColor),
                ((TextView) reusedRow(products, 1, 0).findViewById(R.id.itemLinearProduct_tvSpc1)).getCurrentTextColor());

        click(products, 0, R.id.itemLinearProduct_btnPlus);
        // Plus writes the cart row on the worker thread, so the test waits until the badge and the
        // table agree on one row.
        waitFor(() -> "1".equals(badge(home)) && cartTable().size() == 1);
        assertEquals(1, cartTable().get(0).getProduct_id());
        assertEquals(1, cartTable().get(0).getQty());

        // two more on the product screen; back on the list the row reads 3, and plus makes 4
        click(products, 0, R.id.itemLinearProduct_tvMain);
        // The tap only records a ProductActivity start. The helper pauses home, steps the quantity
        // from 1 to 3 on that screen, and resumes home, so the list must take the new quantity
        // from the cart table.
        stepOnProductScreen(controller, 1, 3);
        // While the list rebinds after resume, the holder at position 0 can be missing, so it is
        // checked for null before its label is read.
        waitFor(() -> products.findViewHolderForAdapterPosition(0) != null && text(row(products, 0), R.id.itemLinearProduct_tvQty).equals("3"));
        click(products, 0, R.id.itemLinearProduct_btnPlus);
        waitFor(() -> cartTable().get(0).getQty() == 4);
        assertEquals("4", text(row(products, 0), R.id.itemLinearProduct_tvQty));

        // Ava has a catalog: it is opened; Nilo has none: a toast says so
        tap(home.findViewById(R.id.frgGlobal_btnCatalog));
        // Ava's catalog opens as an ACTION_VIEW intent whose URL is the backend's base URL plus
        // the Images path.
        Intent catalog = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, catalog.getAction());
        assertEquals(backend.baseUrl() + "Images/catalog-1.png", catalog.getDataString());
        // Choosing the second brand swaps in its two products and moves both the stored index and
        // the selected flags.
        click(brands, 1, R.id.itemBrand_layMain);
        waitFor(() -> products.getAdapter().getItemCount() == 2);
        assertEquals(1, Common.brandSelected);
        assertFalse(Common.brandList.get(0).isSelected());
        tap(home.findViewById(R.id.frgGlobal_btnCatalog));
        // The brand has no catalog, so a toast appears instead of an activity start.
        assertEquals("برای برند، کاتالوگی قرار نگرفته است.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rememberedBrandIsKeptInRangeAndResetOutOfIt() {
        // The index is set before the screen starts, so the brand tab opens on the second brand.
        Common.brandSelected = 1;
        HomeActivity home = home();
        tap(barItem(home, 1));
        RecyclerView products = list(home, R.id.frgGlobal_rcProducts);
        waitFor(() -> products.getAdapter().getItemCount() == 2);
        assertEquals("   Nilo Green Tea 100g", text(row(products, 0), R.id.itemLinearProduct_tvMain));
        assertTrue(Common.brandList.get(1).isSelected());

        // With only two brands, 5 is out of range. Reopening the tab resets the index to 0 and
        // moves the selected flag back to the first brand.
        Common.brandSelected = 5;
        // Leaving for the home tab and coming back makes the brand tab read the stored index
        // again. The product list is therefore looked up anew.
        tap(barItem(home, 0));
        tap(barItem(home, 1));
        RecyclerView again = list(home, R.id.frgGlobal_rcProducts);
        waitFor(() -> again.getAdapter().getItemCount() == 3);
        assertEquals("   Ava Shampoo 400ml", text(row(again, 0), R.id.itemLinearProduct_tvMain));
        assertEquals(0, Common.brandSelected);
        assertTrue(Common.brandList.get(0).isSelected());
        assertFalse(Common.brandList.get(1).isSelected());
    }

    @Test
    public void aCatalogTapBeforeTheBrandsLoadedDoesNothing() {
        HomeActivity home = home();
        // Requests now fail without a message, so the app shows its generic error toast. No brands
        // are loaded, so the catalog tap starts nothing.
        failRequestsWithoutMessage();
        tap(barItem(home, 1));
        waitFor(() -> "خطا در ارتباط با سرور".equals(ShadowToast.getTextOfLatestToast()));
        tap(home.findViewById(R.id.frgGlobal_btnCatalog));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void noBrandLeftOpensTheBlockingDialogThatClosesTheApp() {
        HomeActivity home = home();
        // Emptying userRepresentations for every user leaves no brand to show, which triggers the
        // dialog.
        for (com.google.gson.JsonElement u : backend.table("users")) u.getAsJsonObject().add("userRepresentations", new com.google.gson.JsonArray());
        tap(barItem(home, 1));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof EmptyBrandDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        tap(dialog.findViewById(R.id.emptyBrandDialog_btnOk));
        assertTrue(home.isFinishing());
    }
}
