/*
 * Robolectric tests of ArticleDetailActivity. Each gives the gateway a canned answer for the
 * article details call, opens the page with an article id, and reads what its list and buy bar
 * show. shown scrolls the whole list so every row is bound and laid out; collect and texts then
 * flatten the visible views into one '|'-joined string that the asserts match. The last test
 * answers with an error and checks the toast and that the page closes.
 */
package app.article.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.dorsavex.lib.modules.post.R;
import com.dorsavex.modules.productinfo.detail.ui.activity.ProductDetailsActivity;
import com.milania.common.widgets.seg.SegImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The article page: its blocks from the article's details, the buy bar, and a failed load.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest extends FromProgramStart {
    private static final String DETAILS = "node_article.getArticleDetails";
    /**
     * Base of each product's linkUrl; product appends the spuId.
     */
    private static final String PRODUCT = "https://h5app.shop.example/r/product?spuId=";

    private ArticleDetailActivity open(String pageId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("pageId", pageId).putExtra("articleType", "TELTARO");
        ArticleDetailActivity page = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_article_detail);
        // Waits for either outcome, so the error test can use open too: a failed load finishes the
        // page and leaves the list empty.
        Waiting.until(() -> list.getAdapter().getItemCount() > 0 || page.isFinishing());
        return page;
    }

    /** The texts and images of the whole list, scrolled through as a reader would. */
    private static List<View> shown(RecyclerView list) {
        // A LinkedHashSet keeps views in the order first met and drops the ones already seen on
        // earlier scroll steps.
        Set<View> views = new LinkedHashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling one position at a time gets every row bound at some point, and the 480 x
            // 800 measure and layout give the rows a size so their child views exist.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            collect(list, views);
        }
        return new ArrayList<>(views);
    }

    private static void collect(View view, Set<View> views) {
        // A hidden view's whole subtree is skipped, so text inside a GONE container never counts.
        if (view.getVisibility() != View.VISIBLE) return;
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    private static String texts(List<View> views) {
        StringBuilder sb = new StringBuilder();
        for (View v : views) {
            // Each text is followed by '|', so startsWith on the title plus '|' pins the title as
            // the first visible text.
            if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        }
        return sb.toString();
    }

    private static String serveHtml(String name, String html) throws IOException {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("seg", name, RequestBody.create(MediaType.parse("text/html"), html.getBytes(StandardCharsets.UTF_8))).build();
        // Uploads the HTML to the gateway as a multipart form part named seg and closes the
        // response; the returned address is the one the article's segment entry points at.
        new OkHttpClient().newCall(new Request.Builder().url(gateway.url() + "file.api").post(body).build()).execute().close();
        return gateway.url() + "files/seg/" + name;
    }

    private static String product(int spuId, String name) {
        // Builds one spuList entry whose linkUrl is PRODUCT plus the spuId.
        return "{\"spuId\":" + spuId + ",\"productInfo\":{\"productName\":\"" + name + "\",\"linkUrl\":\"" + PRODUCT + spuId + "\"}}";
    }

    @Test
    public void articleShowsItsTitleBodyProductsLikesAndComments() throws IOException {
        String segment = serveHtml("a501.html", "<p>青瓷如玉，声如磬。</p>");
        gateway.answer(DETAILS, "{\"postDetail\":{\"postId\":501,\"title\":\"宋瓷之美\",\"likeCount\":3,\"commentCount\":1,"
                + "\"userBrief\":{\"id\":31},\"dynamicEntityList\":["
                + "{\"typeName\":\"SegmentInfo\",\"entityType\":\"Api_NodeSEGMENT_SegmentInfo\",\"entity\":{\"url\":\"" + segment + "\"}},"
                + "{\"typeName\":\"ImageInfo\",\"entityType\":\"Api_Node_IMAGE_ImageInfo\",\"entity\":{\"url\":\"https://img.example/kiln.jpg\",\"width\":600,\"height\":300}},"
                + "{\"typeName\":\"NodeSpuInfo\",\"entityType\":\"Api_SPU_NodeSpuInfo\",\"entity\":{\"spuTemplate\":\"NONE_IMAGE\",\"productInfo\":{\"productName\":\"汝窑茶盏\"}}}]},"
                + "\"likeList\":[{\"userId\":\"8\",\"avatar\":\"\"}],"
                + "\"commentCursorList\":[{\"commentList\":[{\"comment\":\"釉色真好\",\"userBrief\":{\"id\":8,\"name\":\"山人\"}}]}],"
                + "\"spuList\":{\"spuInfoList\":[" + product(9, "汝窑茶盏") + "," + product(10, "青瓷碗") + "]}}");
        ArticleDetailActivity page = open("501");

        // The page's pageId extra is sent as the articleId parameter of the details call.
        assertEquals("501", calls(DETAILS).get(0).params.get("articleId"));
        List<View> views = shown(page.findViewById(R.id.rv_article_detail));
        String texts = texts(views);
        assertTrue(texts, texts.startsWith("宋瓷之美|青瓷如玉，声如磬。"));
        assertTrue(texts, texts.contains("汝窑茶盏"));
        // likeCount is 3 while likeList holds one user, so the number in the text comes from
        // likeCount.
        assertTrue(texts, texts.contains("3人点赞"));
        // A comment line is the commenter's name, a space and a full-width colon, then the comment
        // text.
        assertTrue(texts, texts.contains("山人 ：釉色真好"));
        boolean image = false;
        for (View v : views) {
            // The image block is found by its SegImageView's content description, which must equal
            // the image URL.
            image |= v instanceof SegImageView && "https://img.example/kiln.jpg".equals(v.getContentDescription());
        }
        assertTrue(image);

        TextView buy = page.findViewById(R.id.tv_article_detail_buy);
        assertEquals(View.VISIBLE, buy.getVisibility());
        // Two entries in spuList make the bar show a count of products.
        assertEquals("2件商品", buy.getText().toString());
    }

    @Test
    public void oneProductIsBoughtFromTheBarAndNoneHidesIt() {
        gateway.answer(DETAILS, "{\"postDetail\":{\"postId\":502,\"title\":\"一只盏\",\"dynamicEntityList\":[]},\"likeList\":[],"
                + "\"spuList\":{\"spuInfoList\":[" + product(9, "汝窑茶盏") + "]}}");
        ArticleDetailActivity page = open("502");
        TextView buy = page.findViewById(R.id.tv_article_detail_buy);
        // With exactly one product, the bar offers a direct purchase instead of a count.
        assertEquals("立即购买", buy.getText().toString());
        buy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        // Clicking opens that product's details page.
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());

        // The gateway answer is replaced before a second page opens, this time with no spuList at
        // all.
        gateway.answer(DETAILS, "{\"postDetail\":{\"postId\":503,\"title\":\"无商品\",\"dynamicEntityList\":[]},\"likeList\":[]}");
        assertEquals(View.GONE, open("503").findViewById(R.id.tv_article_detail_buy).getVisibility());
    }

    @Test
    public void articleWithoutLikesOrVideoFilesStillShowsItsBlocks() {
        // The video block has a cover but an empty videoDataList, and the answer has no likeList
        // key.
        gateway.answer(DETAILS, "{\"postDetail\":{\"postId\":505,\"title\":\"素胎\",\"dynamicEntityList\":["
                + "{\"typeName\":\"VideoInfo\",\"entityType\":\"Api_NodeVIDEO_VideoInfo\",\"entity\":{"
                + "\"coverImageInfo\":{\"url\":\"https://img.example/cover.jpg\",\"width\":600,\"height\":300},\"videoDataList\":[]}}]}}");
        ArticleDetailActivity page = open("505");
        String texts = texts(shown(page.findViewById(R.id.rv_article_detail)));
        // Only checks that the title still comes first, showing that the page was built despite
        // those gaps.
        assertTrue(texts, texts.startsWith("素胎|"));
    }

    @Test
    public void articleThatFailsToLoadSaysWhyAndCloses() {
        // An error answer with a code and a message; the message is what the toast must show.
        gateway.answer(DETAILS, 3100, "文章已下线", "{}");
        ArticleDetailActivity page = open("504");
        // open may return as soon as the page starts finishing, so this wait confirms that it is
        // finishing before the toast is read.
        Waiting.until(page::isFinishing);
        assertEquals("文章已下线", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
