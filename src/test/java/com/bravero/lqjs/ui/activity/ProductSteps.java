/*
 * Test steps shared by ProductJobsTest, PublishJobsTest and ProfileJobsTest: clicks inside the app's dialogs,
 * pictures in the device's media store, and filling the publish form the way a user does.
 */
package com.bravero.lqjs.ui.activity;

import static com.bravero.lqjs.Views.find;
import static com.bravero.lqjs.Views.withText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bravero.lqjs.Backend;
import com.bravero.lqjs.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

final class ProductSteps {
    private ProductSteps() {
    }

    /** Waits out the app's guard against double taps, before the same button is tapped again. */
    static void pastDoubleTapGuard() throws InterruptedException {
        Thread.sleep(com.bravero.lqjs.ui.event.NoDoubleClickListener.MIN_CLICK_DELAY_TIME + 50);
    }

    static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Clicks the button or text of the latest dialog that reads text. */
    static void clickInDialog(String text) {
        withText(dialogView(), text).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps item position of the list in the latest dialog. */
    static void pickInDialog(int position) {
        ListView list = find(dialogView(), ListView.class);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Whether the latest dialog shows the text. */
    static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && withText(dialogView(), text) != null;
    }

    /** A PNG picture of w x h pixels in the camera folder. */
    static File picture(int w, int h) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/Camera/p" + System.nanoTime() + ".png");
        f.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /** Puts the pictures into the device's media store, where the album reads them. */
    static void mediaStoreHolds(File... pictures) {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new QueryProvider() {
            @Override
            public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
                MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
                for (int i = 0; i < pictures.length; i++) {
                    c.addRow(new Object[]{i + 1, pictures[i].getPath(), pictures[i].getName(), "Camera"});
                }
                return c;
            }
        });
    }

    /** A content provider that only answers queries (the subclass's query), as the app only reads. */
    abstract static class QueryProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** Opens the album from the publish screen's add tile (the pictures must be in the media store). */
    static AlbumActivity openAlbum(PublicProductActivity publish) {
        publish.findViewById(R.id.add_pic_type).performClick();
        if (publish.findViewById(R.id.add_pic_type).getVisibility() != View.VISIBLE) {
            publish.picLayouts.get(publish.picLayouts.size() - 1).performClick();
        }
        pickInDialog(1);
        Intent next = shadowOf(publish).getNextStartedActivity();
        return Robolectric.buildActivity(AlbumActivity.class, next).setup().get();
    }

    /** Ticks the album's grid cells (0 = first picture) and taps Done; returns the album's answer. */
    static Intent choose(AlbumActivity album, int... cells) throws InterruptedException {
        Backend.waitFor(() -> album.picGridView.getAdapter() != null && album.picGridView.getAdapter().getCount() > 0);
        for (int cell : cells) {
            int pos = cell + 4;
            album.picGridView.performItemClick(album.picGridView.getAdapter().getView(pos, null, album.picGridView), pos, pos);
        }
        album.doneButton.performClick();
        Backend.waitFor(album::isFinishing);
        return shadowOf(album).getResultIntent();
    }

    /** Adds n new pictures through the album and waits until all are uploaded. */
    static void addPictures(PublicProductActivity publish, int n) throws Exception {
        File[] pics = new File[n];
        int[] cells = new int[n];
        for (int i = 0; i < n; i++) {
            pics[i] = picture(400, 400);
            cells[i] = i;
        }
        mediaStoreHolds(pics);
        AlbumActivity album = openAlbum(publish);
        Intent answer = choose(album, cells);
        shadowOf(publish).receiveResult(album.getIntent(), Activity.RESULT_OK, answer);
        Backend.waitFor(() -> {
            for (com.bravero.lqjs.ui.model.PublicProductPicItem p : publish.picItems) {
                if (p.uploadState != 1) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Enters the price through the price dialog. */
    static void enterPrice(PublicProductActivity publish, String price) {
        publish.findViewById(R.id.ui_id_string_label).performClick();
        ((EditText) dialogView().findViewById(R.id.cur_price_edit)).setText(price);
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Opens the category panel and picks the child category of the parent (positions as listed). */
    static void chooseCategory(PublicProductActivity publish, int parent, int child) throws InterruptedException {
        ListView parents = (ListView) publish.findViewById(R.id.parent_listview);
        ListView children = (ListView) publish.findViewById(R.id.child_listview);
        // The panel reads the category list, so a user opens it once the list has loaded.
        Backend.waitFor(() -> parents.getAdapter() != null && parents.getAdapter().getCount() > 0);
        publish.findViewById(R.id.category_item_title).performClick();
        parents.performItemClick(parents.getAdapter().getView(parent, null, parents), parent, parent);
        children.performItemClick(children.getAdapter().getView(child, null, children), child, child);
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }
}
