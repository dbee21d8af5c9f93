/*
 * UI tests of the daily ledgers of project 1, against a backend restarted once for the class. They
 * cover listing by date range, adding, saving and publishing, media, item quantities, comments,
 * history and deletion. They work through ledgerTab and openLedger, then check the server's stored
 * state through details, itemOf and Backend.get. png and file create media in the app's external
 * files folder, and pick drives the picker screen over them. storedId reads the backend log, and
 * fetch reads stored files. All tests share one backend, so their writes add up. Dates are kept
 * apart: the seed's ledgers are two days ago and yesterday, addsLedgerForTodayAndOpensIt adds
 * today, and deletesDraftLedger uses five days ago.
 */
package com.xp.pledge.ledger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.weplayer.activity.BigVideoShowPlayerActivity;
import com.huawei.weplayer.activity.CameraLivePlayerActivity;
import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Screens;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.BigPicShowActivity;
import com.xp.pledge.activity.CaoZuoLiShiActivity;
import com.xp.pledge.activity.ProjectDetailActivity;
import com.xp.pledge.activity.TaiZhangDetailActivity;
import com.xp.pledge.activity.TaiZhangDetailCommentListActivity;
import com.xp.pledge.activity.TaiZhangPicListActivity;
import com.xp.pledge.activity.ZhiYaWuTaiZhangDetailActivity;
import com.zhihu.matisse.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Daily ledgers (台账) of the seeded property project 1: PM 李监管 (13800000004), writer 王库管 (13800000005).
 * A tall screen, so the ledger rows under the project header all fit without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class LedgerTest {
    /**
     * The PM's login goes through an organisation picker. ledgerTab handles this by phone.
     */
    static final String PM = "13800000004", WRITER = "13800000005";
    /**
     * Fixed once at class load. Every day string comes from it, so all tests agree on the date.
     */
    static final LocalDate TODAY = LocalDate.now();

    @BeforeClass
    public static void server() throws Exception {
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void listsLedgersForDateRange() {
        ProjectDetailActivity project = ledgerTab(WRITER);
        // The default range includes the ledger from two days ago, shown with its two-item
        // summary.
        assertTrue(Ui.shows(project, day(-2)));
        assertTrue(Ui.shows(project, "HRB400螺纹钢等2种质押物"));
        Ui.tap(project, R.id.taizhang_xuanzeriqi_ll);
        Screens.pickDate(TODAY.minusDays(1));
        // After the start date the picker asks for the end date. The header then shows the range
        // as start 至 end.
        assertTrue(Ui.shows(project, "请选择终止日期"));
        Screens.pickDate(TODAY);
        Ui.await(() -> !Ui.shows(project, day(-2)));
        assertTrue(Ui.shows(project, day(-1) + "至" + day(0)));
        assertTrue(Ui.shows(project, day(-1)));

        // a range of today alone
        Ui.tap(project, R.id.taizhang_xuanzeriqi_ll);
        // Start and end are both today, so yesterday's ledger drops out.
        Screens.pickDate(TODAY);
        Screens.pickDate(TODAY);
        Ui.await(() -> !Ui.shows(project, day(-1)));
        assertTrue(Ui.shows(project, day(0) + "至" + day(0)));
    }

    @Test
    public void addsLedgerForTodayAndOpensIt() throws Exception {
        ProjectDetailActivity project = ledgerTab(WRITER);
        Ui.tap(project, R.id.add_project_iv);
        assertTrue(Ui.shows(project, "请选择日期"));
        Screens.pickDate(TODAY);
        // Picking today creates the ledger and opens its detail screen. The new ledger's id is
        // passed in the taiZhangId extra.
        TaiZhangDetailActivity detail = Session.next(project, TaiZhangDetailActivity.class);
        Ui.await(() -> Ui.shows(detail, "HRB400螺纹钢"));
        assertTrue(Ui.shows(detail, day(0)));
        assertTrue(Ui.shows(detail, "录入台账信息"));
        JsonObject held = details(detail.getIntent().getIntExtra("taiZhangId", 0));
        assertEquals(day(0), held.get("date").getAsString());
        // A new ledger is stored for today as a draft, status 0. The list then shows it.
        assertEquals(0, held.get("status").getAsInt());
        Ui.await(() -> Ui.shows(project, day(0)));
    }

    @Test
    public void viewsPublishedLedger() {
        ProjectDetailActivity project = ledgerTab(WRITER);
        TaiZhangDetailActivity detail = openLedger(project, day(-2));
        assertTrue(Ui.shows(detail, "台账详情"));
        assertTrue(Ui.shows(detail, "9800000"));
        assertTrue(Ui.shows(detail, "库存正常"));
        assertTrue(Ui.shows(detail, "Q235热轧卷板"));
        assertTrue(Ui.shows(detail, "请补充2号库照片"));
        assertTrue(Ui.shows(detail, "已补充"));
        assertFalse(detail.findViewById(R.id.count_et_1).isEnabled());
        Ui.tap(detail, R.id.shipinjiankong_ll);
        // The video button is checked by the class of the started intent. The player itself is not
        // launched.
        assertEquals(CameraLivePlayerActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savesDraftThenPublishes() throws Exception {
        ProjectDetailActivity project = ledgerTab(PM);
        TaiZhangDetailActivity draft = openLedger(project, day(-1));
        Ui.type(draft, R.id.count_et_1, "9700000");
        Ui.type(draft, R.id.taizhang_zhiyawu_beizhu_et, "");
        // The save button stores a draft. An empty remark comes back from the server as 无.
        Ui.tap(draft, R.id.commit_bt);
        Ui.await(draft::isFinishing);
        assertEquals("录入成功", Ui.toast());
        JsonObject held = details(2);
        assertEquals("9700000", held.get("totalValue").getAsString());
        assertEquals("无", held.get("comment").getAsString());
        assertEquals(0, held.get("status").getAsInt());

        TaiZhangDetailActivity again = openLedger(project, day(-1));
        Ui.type(again, R.id.taizhang_zhiyawu_beizhu_et, "已核对库存");
        // taizhang_edit_btn publishes with the typed remark. The status turns to 1.
        Ui.tap(again, R.id.taizhang_edit_btn);
        Ui.await(again::isFinishing);
        assertEquals("发布成功", Ui.toast());
        held = details(2);
        assertEquals(1, held.get("status").getAsInt());
        assertEquals("已核对库存", held.get("comment").getAsString());
    }

    @Test
    public void attachesImagesAndRemovesOne() throws Exception {
        File keep = png("ledger-keep.png"), drop = png("ledger-drop.png");
        ProjectDetailActivity project = ledgerTab(PM);
        TaiZhangDetailActivity detail = openLedger(project, day(-1));
        pick(detail, keep.getName(), drop.getName());
        Ui.await(() -> Ui.shows(detail, "已上传" + keep.getName()) && Ui.shows(detail, "已上传" + drop.getName()));
        // The drop file's server id is read from the backend log before it is deleted, so the file
        // can be checked afterwards.
        int dropId = storedId(drop.getName());
        Ui.row(detail.findViewById(R.id.recycler_pic_video), drop.getName()).findViewById(R.id.item_file_delete).performClick();
        Ui.await(() -> !Ui.shows(detail, drop.getName()));
        // After the delete, the server answers 文件不存在 for that stored file.
        Ui.await(() -> fetch("files/" + dropId + "/x").contains("文件不存在"));
        Ui.tap(detail, R.id.commit_bt);
        Ui.await(detail::isFinishing);
        // After saving, the ledger's media list holds only the kept picture.
        String media = Backend.get("collateral/common/project/1/dailylog/2/media/list");
        assertTrue(media.contains(keep.getName()));
        assertFalse(media.contains(drop.getName()));
    }

    @Test
    public void entersCollateralQuantities() throws Exception {
        File photo = png("item-photo.png");
        ProjectDetailActivity project = ledgerTab(PM);
        TaiZhangDetailActivity detail = openLedger(project, day(-1));
        Ui.row(detail.findViewById(R.id.recycler_view_tai_zhang), "Q235热轧卷板").performClick();
        ZhiYaWuTaiZhangDetailActivity item = Session.next(detail, ZhiYaWuTaiZhangDetailActivity.class);
        // In-stock 12, out-of-stock 2, balance 790 and value 3555000. The server then reports
        // balance 790 and value 3555000 as typed, not recomputed from the in and out counts.
        Ui.type(item, R.id.dangrirukushuliang_et, "12");
        Ui.type(item, R.id.dangrichukushuliang_et, "2");
        Ui.type(item, R.id.dangrikucunliang_et, "790");
        Ui.type(item, R.id.dangrizonghuozhi_et, "3555000");
        pick(item, photo.getName());
        Ui.await(() -> Ui.shows(item, "已上传" + photo.getName()));
        Ui.tap(item, R.id.taizhang_edit_btn);
        Ui.await(item::isFinishing);
        assertEquals("录入成功", Ui.toast());
        JsonObject held = itemOf(details(2), "Q235热轧卷板");
        assertEquals("790", held.get("numberBalance").getAsString());
        assertEquals("3555000", held.get("totalValue").getAsString());
        // The photo is attached to this item's own media list, found by the item's server id.
        assertTrue(Backend.get("collateral/common/project/1/dailylog/2/item/" + held.get("id").getAsInt() + "/media/list").contains(photo.getName()));
    }

    @Test
    public void commentsAndReplies() throws Exception {
        ProjectDetailActivity project = ledgerTab(WRITER);
        TaiZhangDetailActivity detail = openLedger(project, day(-2));
        Ui.type(detail, R.id.comment_et, "今日盘点完成");
        Ui.tap(detail, R.id.pinglun_tv);
        // the box still shows the typed text until the server answers: wait for the comment list
        RecyclerView comments = detail.findViewById(R.id.recycler_view_comment);
        // The reply button on the new comment's row sets the prompt to reply to its author. The
        // next send becomes a reply.
        Ui.row(comments, "今日盘点完成").findViewById(R.id.huifu_tv).performClick();
        assertTrue(Ui.shows(detail, "回复王库管"));
        Ui.type(detail, R.id.comment_et, "盘点表已上传");
        Ui.tap(detail, R.id.pinglun_tv);
        Ui.await(() -> {
            View top = Ui.findRow(comments, "今日盘点完成");
            return top != null && Ui.texts(top).contains("盘点表已上传");
        });
        JsonObject top = null;
        // Finds the top-level comment by text in the server's JSON. Its reply array must start
        // with the reply just sent.
        for (JsonElement e : details(1).getAsJsonArray("comments")) {
            if (e.getAsJsonObject().get("comment").getAsString().equals("今日盘点完成")) top = e.getAsJsonObject();
        }
        assertEquals("盘点表已上传", top.getAsJsonArray("reply").get(0).getAsJsonObject().get("comment").getAsString());
    }

    @Test
    public void readsAllCommentsFromCommentIcon() throws Exception {
        ProjectDetailActivity project = ledgerTab(WRITER);
        TaiZhangDetailActivity detail = openLedger(project, day(-2));
        // The comment icon opens the full comment list. A comment sent there is stored on ledger 1
        // too.
        Ui.tap(detail, R.id.comment_iv);
        TaiZhangDetailCommentListActivity all = Session.next(detail, TaiZhangDetailCommentListActivity.class);
        Ui.await(() -> Ui.shows(all, "请补充2号库照片"));
        assertTrue(Ui.shows(all, "已补充"));
        assertTrue(Ui.shows(all, day(-2)));
        Ui.type(all, R.id.comment_et, "照片已核对");
        Ui.tap(all, R.id.pinglun_tv);
        Ui.await(() -> Ui.shows(all, "照片已核对"));
        assertTrue(details(1).toString().contains("照片已核对"));
    }

    @Test
    public void showsOperationHistory() {
        ProjectDetailActivity project = ledgerTab(PM);
        TaiZhangDetailActivity detail = openLedger(project, day(-2));
        Ui.tap(detail, R.id.sandian_iv);
        Dialog menu = ShadowDialog.getLatestDialog();
        // The PM's menu shows the history entry that the writer's menu hides.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.dialog_lishi_ll).getVisibility());
        menu.findViewById(R.id.dialog_lishi_ll).performClick();
        CaoZuoLiShiActivity history = Session.next(detail, CaoZuoLiShiActivity.class);
        Ui.await(() -> Ui.shows(history, "操作人: 王库管    |    操作：新增"));
        // History lines show the writer's add and the PM's publish.
        assertTrue(Ui.shows(history, "操作人: 李监管    |    操作：发布"));
    }

    @Test
    public void showsLedgerPicturesAndVideos() throws Exception {
        // 2048 zero bytes under an .mp4 name, enough to be offered and uploaded as a video.
        File clip = file("patrol-clip.mp4", new byte[2048]);
        ProjectDetailActivity project = ledgerTab(PM);
        TaiZhangDetailActivity detail = openLedger(project, day(-2));
        Ui.row(detail.findViewById(R.id.recycler_view_tai_zhang), "HRB400螺纹钢").performClick();
        ZhiYaWuTaiZhangDetailActivity item = Session.next(detail, ZhiYaWuTaiZhangDetailActivity.class);
        pick(item, clip.getName());
        Ui.await(() -> Ui.shows(item, "已上传" + clip.getName()));
        Ui.tap(item, R.id.taizhang_edit_btn);
        Ui.await(item::isFinishing);

        Ui.tap(detail, R.id.tupian_xiaoshipin_ll);
        TaiZhangPicListActivity pics = Session.next(detail, TaiZhangPicListActivity.class);
        Ui.await(() -> Ui.shows(pics, "王库管") && Ui.shows(pics, "李监管"));
        RecyclerView list = pics.findViewById(R.id.recycler_view);
        Ui.row(list, "王库管").performClick();
        BigPicShowActivity big = Session.next(pics, BigPicShowActivity.class);
        // The writer's entry is the seed's stored picture of file 1. The PM's entry is the clip
        // just uploaded.
        assertTrue(big.getIntent().getStringExtra("imgUrl").endsWith("/files/1/warehouse-1.png"));
        ImageView image = big.findViewById(R.id.img_show_iv);
        Ui.await(() -> image.getDrawable() instanceof BitmapDrawable);
        // the server's 640x360 picture in place of the placeholder, scaled to the screen (to whole pixels)
        android.graphics.Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The image is scaled to whole pixels, so the ratio is checked to 0.01. For example, a
        // width of 1000 gives a height of 562.5, rounded to 563, a ratio of about 1.776 against
        // 1.778.
        assertEquals(640.0 / 360, (double) shown.getWidth() / shown.getHeight(), 0.01);
        Ui.tap(big, R.id.download_bt);
        assertTrue(Ui.toast().startsWith("下载成功"));
        Ui.row(list, "李监管").performClick();
        BigVideoShowPlayerActivity player = Session.next(pics, BigVideoShowPlayerActivity.class);
        assertTrue(player.getIntent().getStringExtra("playUrl").endsWith(".mp4"));
        // A stored clip opens in the player as not live.
        assertFalse(player.isLive);
    }

    @Test
    public void deletesDraftLedger() throws Exception {
        ProjectDetailActivity project = ledgerTab(WRITER);
        Ui.tap(project, R.id.add_project_iv);
        // Five days ago avoids the dates of the seed's ledgers and of today's added one.
        Screens.pickDate(TODAY.minusDays(5));
        TaiZhangDetailActivity detail = Session.next(project, TaiZhangDetailActivity.class);
        int id = detail.getIntent().getIntExtra("taiZhangId", 0);
        assertEquals(day(-5), details(id).get("date").getAsString());
        Ui.tap(detail, R.id.sandian_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_camera_ll).performClick();
        assertTrue(Ui.shows(detail, "是否删除台账？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Ui.await(detail::isFinishing);
        assertEquals("删除成功", Ui.toast());
        // After deletion the server's details call answers 台账不存在 for that id.
        assertTrue(Backend.get("collateral/common/project/1/dailylog/" + id + "/details").contains("台账不存在"));
    }

    // ---------------------------------------------------------------- helpers

    static String day(int offset) {
        // LocalDate.toString gives ISO yyyy-MM-dd, the form the screens and the server use.
        return TODAY.plusDays(offset).toString();
    }

    /** Logs in (choosing the group in the organisation picker the PM's phone gets) and opens project 1's ledger tab. */
    static ProjectDetailActivity ledgerTab(String phone) {
        // Only the PM's phone gets Session.GROUP; other phones pass null. Tab 3 is the ledger tab.
        // Waiting for yesterday's date means the list has loaded.
        ProjectDetailActivity project = Screens.project1(Session.logIn(phone, phone.equals(PM) ? Session.GROUP : null));
        Ui.tap(project, R.id.project_tab_3);
        Ui.await(() -> Ui.shows(project, day(-1)));
        return project;
    }

    static TaiZhangDetailActivity openLedger(ProjectDetailActivity project, String date) {
        // Finds the ledger row by its date text. Waiting for the first item's name means the
        // detail has loaded.
        Ui.row(project.findViewById(R.id.recycler_view_3), date).performClick();
        TaiZhangDetailActivity detail = Session.next(project, TaiZhangDetailActivity.class);
        Ui.await(() -> Ui.shows(detail, "HRB400螺纹钢"));
        return detail;
    }

    /** A small PNG in the app's own files folder, where the picker looks. */
    public static File png(String name) throws Exception {
        // An 8x8 bitmap written as PNG. The quality argument does not change lossless PNG output,
        // and an existing file of that name is overwritten.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static File file(String name, byte[] bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    static void pick(Activity from, String... names) {
        // Most screens add media with add_pic_video_btn.
        pick(from, R.id.add_pic_video_btn, names);
    }

    /** Allows storage and camera, taps the screen's add-media button, ticks the named files in the picker and confirms. */
    public static void pick(Activity from, int button, String... names) {
        // Permissions are granted first so the tap goes straight to the picker, not to a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A one-element array lets the lambda store the intent it finds.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        Ui.tap(from, button);
        // Polls until the tap has started the picker for a result.
        Ui.await(() -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        // Robolectric does not open started activities, so the picker is built by hand from that
        // intent.
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, started[0].intent).setup().get();
        // The ListView is the first child of the content view's first child. This depends on the
        // picker's layout.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        for (String name : names) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Each adapter item equal to a wanted name is clicked. Names not offered are
                // passed over.
                if (name.equals(list.getAdapter().getItem(i))) list.performItemClick(null, i, i);
            }
        }
        ((Button) ((ViewGroup) list.getParent()).getChildAt(1)).performClick();
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent back to the calling screen, as the platform
        // would.
        shadowOf(from).receiveResult(started[0].intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static JsonObject details(int id) throws Exception {
        // Takes the data object of the server's JSON answer for that ledger.
        return JsonParser.parseString(Backend.get("collateral/common/project/1/dailylog/" + id + "/details")).getAsJsonObject().getAsJsonObject("data");
    }

    static JsonObject itemOf(JsonObject ledger, String name) {
        // Returns the first item with that exact name.
        for (JsonElement e : ledger.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) return e.getAsJsonObject();
        }
        throw new AssertionError("no item " + name);
    }

    /** The id under which the server logged storing the uploaded file. */
    public static int storedId(String name) throws Exception {
        // The pattern quotes the name so its dots match literally. The trailing space stops a.png
        // from matching a.png2. find takes the first logged match, so a name uploaded twice gives
        // its first id.
        Matcher m = Pattern.compile("\\[file] stored #(\\d+) " + Pattern.quote(name) + " ")
                .matcher(new String(Files.readAllBytes(new File(System.getProperty("backend.log")).toPath()), "UTF-8"));
        assertTrue(m.find());
        return Integer.parseInt(m.group(1));
    }

    /** A GET of a path the server serves outside /gw/ (stored files). */
    static String fetch(String path) {
        // Goes to the server's file paths on the app's server host, with a fresh OkHttp client.
        okhttp3.Request request = new okhttp3.Request.Builder().url("https://www.pledge.example/" + path).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (Exception e) {
            // Any failure, network or body read, becomes an AssertionError carrying the cause, so
            // the test fails there.
            throw new AssertionError(e);
        }
    }
}
