/*
 * Exercises click listeners and callbacks through the widgets that host them. Adapters are shown
 * in a laid-out RecyclerView and their rows are clicked, and an activity's delete flow is walked
 * through its confirm dialog. A pager host's arrows are checked page by page. An activity's error
 * value, event dispatch through a Looper, and a few factories and interfaces are called directly.
 * Each test builds its own objects. Kotlin function callbacks are written as Java lambdas that
 * return Unit.INSTANCE.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.request.Request;
import com.blizzard.toolmodularui.adapter.ModularUiAdapter;
import com.blizzard.toolmodularui.bean.ModularInner;
import com.elravo.filemanager.activity.SmartPictureListActivity;
import com.elravo.filemanager.databinding.ActivitySmartPictureListBinding;
import com.lorvaria.base.utils.magnify.adapter.FontScaleAdapter;
import com.lorvaria.base.view.TitleBar;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.duplicate.gallery.PhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/** The list and view listeners through their hosts, the deferred delivery, the factories. */
@RunWith(RobolectricTestRunner.class)
public class UiListenersTest {

    /**
     * Measuring and laying out by hand at 480 by 800 makes the RecyclerView bind and attach its
     * rows at once, so getChildAt returns row views without idling the looper.
     */
    private static RecyclerView showList(RecyclerView.Adapter<?> adapter) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void fontScaleRowClickHandsItsBean() {
        List<FontScaleAdapter.FontScaleBean> beans = Arrays.asList(
                new FontScaleAdapter.FontScaleBean("small"), new FontScaleAdapter.FontScaleBean("large"));
        List<Object> picked = new ArrayList<>();
        // The callback is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        RecyclerView list = showList(new FontScaleAdapter(beans, bean -> {
            picked.add(bean);
            return Unit.INSTANCE;
        }));
        // Rows follow list order, so child 1 holds the large bean, and the row view is itself a
        // TextView.
        assertEquals("large", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(beans.get(1)), picked);
    }

    @Test
    public void modularItemClickReachesTheHandler() {
        ModularInner first = new ModularInner("first");
        ModularInner second = new ModularInner("second");
        ModularUiAdapter adapter = new ModularUiAdapter(new ArrayList<>(Arrays.asList(first, second)));
        RecyclerView list = showList(adapter);
        // A click before a handler is set must not throw.
        list.getChildAt(1).performClick(); // no handler yet: nothing happens
        List<Object> clicked = new ArrayList<>();
        // The handler is read at click time, so setting it after the rows are bound still takes
        // effect.
        adapter.itemClickHandler = item -> {
            clicked.add(item);
            return Unit.INSTANCE;
        };
        list.getChildAt(1).performClick();
        list.getChildAt(0).performClick();
        // Clicks are reported in the order they happen: second first, then first.
        assertEquals(Arrays.asList(second, first), clicked);
    }

    @Test
    public void duplicatePhotosToggleAndDeleteTheCheckedOnesAfterAConfirm() throws Exception {
        // Uses real files in the cache directory, so the delete can be checked on disk afterwards.
        File kept = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kept.jpg");
        File checked = new File(kept.getParent(), "checked.jpg");
        assertTrue(kept.createNewFile() && checked.createNewFile());
        Intent intent = new Intent().putStringArrayListExtra(PhotoActivity.EXTRA_PHOTOS,
                new ArrayList<>(Arrays.asList(kept.getPath(), checked.getPath())));
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        ViewGroup rows = activity.findViewById(R.id.photo_list);
        // Glide stores its request as a tag on the target view, so this tag shows that the second
        // row's image load was started.
        assertTrue(rows.getChildAt(1).findViewById(R.id.iv_photo).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) instanceof Request);
        // Two clicks on row 0 check it and then uncheck it, and one click on row 1 leaves it
        // checked, so only checked.jpg is marked.
        rows.getChildAt(0).performClick();
        rows.getChildAt(0).performClick();
        rows.getChildAt(1).performClick();
        assertTrue(((CheckBox) rows.getChildAt(1).findViewById(R.id.item_select)).isChecked());
        View delete = activity.findViewById(R.id.btn_delete);
        // The first delete click creates the confirm dialog, shows it and keeps it in
        // deleteDialog.
        delete.performClick();
        ConfirmDialog dialog = activity.deleteDialog;
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.duplicate_confirm_warning),
                ((TextView) dialog.findViewById(R.id.tv_warning)).getText().toString());
        assertEquals(activity.getString(R.string.app_manage_delete),
                ((TextView) dialog.findViewById(R.id.btn_confirm)).getText().toString());

        // Cancel dismisses the dialog without finishing the activity.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second delete click shows the same dialog instance again instead of a new one.
        delete.performClick();
        assertSame(dialog, activity.deleteDialog);
        assertTrue(dialog.isShowing());
        // Confirm dismisses the dialog, deletes only the checked file and finishes with RESULT_OK.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(kept.exists());
        assertFalse(checked.exists());
    }

    @Test
    public void titleBarClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TitleBar titleBar = new TitleBar(activity);
        titleBar.performClick(); // no callback: nothing happens
        // A one-element array lets the lambda change the count.
        int[] calls = {0};
        titleBar.onClickCallback = () -> {
            calls[0]++;
            return Unit.INSTANCE;
        };
        titleBar.performClick();
        assertEquals(1, calls[0]);
    }

    @Test
    public void pagerArrowsHideOnTheFirstAndLastPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // IndicatorHost exposes its ViewPager and its left and right arrow views; the arrows are
        // updated on setAdapter and on each page change.
        IndicatorHost host = new IndicatorHost(activity);
        // A minimal three-page adapter whose pages are plain Views that the pager adds and
        // removes.
        host.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // On page 0 the left arrow is gone. Page 1 shows both arrows, page 2 (the last of three)
        // hides the right one, and going back to 0 hides the left one again.
        assertEquals(View.GONE, host.leftView.getVisibility());
        assertEquals(View.VISIBLE, host.rightView.getVisibility());
        host.viewPager.setCurrentItem(1);
        assertEquals(View.VISIBLE, host.leftView.getVisibility());
        assertEquals(View.VISIBLE, host.rightView.getVisibility());
        host.viewPager.setCurrentItem(2);
        assertEquals(View.VISIBLE, host.leftView.getVisibility());
        assertEquals(View.GONE, host.rightView.getVisibility());
        host.viewPager.setCurrentItem(0);
        assertEquals(View.GONE, host.leftView.getVisibility());
        assertEquals(View.VISIBLE, host.rightView.getVisibility());
    }

    @Test
    public void smartPictureErrorToastsAndResetsTheActionButton() {
        Utils.init(RuntimeEnvironment.getApplication());
        SmartPictureListActivity activity = Robolectric.buildActivity(SmartPictureListActivity.class).setup().get();
        ActivitySmartPictureListBinding binding = activity.binding;
        // Puts the button in a busy state so that its reset can be seen.
        binding.btnAction.setText("working");
        binding.btnAction.setEnabled(false);
        activity.errorMessage.setValue("no pictures");
        // Idles the main looper so any work posted for the error is done before the toast and the
        // button are checked.
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("no pictures", toast.getText().toString());
        // The error empties the button's text and enables it again.
        assertEquals("", binding.btnAction.getText().toString());
        assertTrue(binding.btnAction.isEnabled());
    }

    @Test
    public void eventsAreDeliveredLater() {
        EventOwner owner = new EventOwner(Looper.getMainLooper());
        EventData data = new EventData();
        List<Object> got = new ArrayList<>();
        // dispatch posts the call to the given looper instead of making it at once; the holder's
        // two values and the data come back as the three arguments.
        owner.dispatch(new EventOwner.Holder("name", 2), data, (first, second, d) -> got.addAll(Arrays.asList(first, second, d)));
        assertTrue(got.isEmpty());
        // The arguments arrive only after the idle, in that order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("name", 2, data), got);
    }

    @Test
    public void contractsAndFactories() {
        // create takes its constructor arguments as an Object array; here the single argument is a
        // context, which the component keeps.
        Object made = TipsFactoryHolder.factory.create(new Object[]{RuntimeEnvironment.getApplication()});
        assertSame(RuntimeEnvironment.getApplication(), ((TipsComponent) made).context);
        Binder binder = new Binder();
        // The proxy's asBinder returns the binder it wraps.
        assertSame(binder, new IRemoteService.Stub.Proxy(binder).asBinder());
        assertNotNull(NoOpSentinel.EMPTY);
        // Transformer and BitmapLoader each take a single-method lambda, and an empty subclass of
        // AbstractPageBase is a PageContract; none of these is called.
        Transformer same = image -> image;
        BitmapLoader none = request -> null;
        assertTrue(new AbstractPageBase() {
        } instanceof PageContract);
        assertNotNull(same);
        assertNotNull(none);
    }
}
