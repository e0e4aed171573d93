package com.telbenia.telbenia.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.trends.FeedMessages;
import request.CommunityFunction;
import server.Accounts;
import server.ReplacementServer;
import server.handlers.AppCall;
import server.handlers.CommunityHandlers;
import server.handlers.FriendHandlers;
import server.handlers.GroupHandlers;
import server.handlers.ImHandlers;
import start.Host;

/**
 * The community jobs, from the hall's community tab, each run in the host against the replacement
 * server after the user agreed to the terms and signed in with an SMS code. The other user acts
 * through their own calls. One job per JVM, from CommunityJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommunitySession {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ReplacementServer server;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private Host host;
    private PrintStream stdout;

    @Before
    public void setUp() throws Exception {
        stdout = System.out;
        System.setOut(new PrintStream(log, true));
        server = ReplacementServer.start(0, 0);
        System.setProperty("telbenia.server.host", "127.0.0.1");
        System.setProperty("telbenia.server.port", String.valueOf(server.getHttpPort()));
        System.setProperty("telbenia.server.longport", String.valueOf(server.getLongLinkPort()));
        host = new Host(new PrintStream(log, true), tmp.newFolder().toPath());
        host.boot();
        host.tap("Agree");
        host.waitFor(4000);
    }

    @After
    public void tearDown() {
        server.stop();
        System.setOut(stdout);
        stdout.println(log);
    }

    private Accounts.Account signIn(String phone) {
        host.tap("tvPhoneLogin");
        host.tap("tv_protocol_submit");
        host.type("et_phone_id", phone);
        host.tap("btn_next");
        Matcher code = Pattern.compile("SMS code for \\S*" + phone + ": (\\d+)").matcher("");
        for (int i = 0; i < 20 && !code.reset(log.toString()).find(); i++) {
            host.waitFor(500);
        }
        assertTrue(log.toString(), code.find(0));
        host.type("verification_code_view", code.group(1));
        host.waitFor(2000);
        // a newcomer: the hall offers the newcomer pack, which covers it; closed
        host.until(() -> host.find("dismissBtn") != null, 10000);
        host.tap("dismissBtn");
        return server.state(Accounts.class).byPhone(86, phone);
    }

    /** Waits until the text shows on screen. */
    private String waitFor(String text) {
        for (int i = 0; i < 20 && !host.tree().contains(text); i++) {
            host.waitFor(500);
        }
        return host.tree();
    }

    /** The text of the last toast shown (the app's toasts are custom views holding a text). */
    private static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(toast.getView());
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) {
                return ((android.widget.TextView) v).getText().toString();
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        return null;
    }

    /** A picture file, as one in the phone's gallery. */
    private File picture(String name) throws Exception {
        File file = tmp.newFile(name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the system picker the screen opened with the file (the host's pick). */
    private void pick(File file) {
        assertTrue(log.toString(), host.pick(file.getPath()));
        host.waitFor(1500);
    }

    /** The other user posts a trend with a picture (and the topics, by id) from their own app. */
    private long otherPosts(Accounts.Account other, String text, long... tags) throws Exception {
        FeedMessages.PostContent post = new FeedMessages.PostContent();
        post.content = text;
        post.tags = tags;
        FeedMessages.MediaUrl media = new FeedMessages.MediaUrl();
        media.mediaUrl = "upload/13/" + other.id + "/pic.png";
        post.mediaUrls = new FeedMessages.MediaUrl[]{media};
        return AppCall.send(server, other.id, new CommunityFunction.PublishCommunityTrends(post)).trendsId;
    }

    /** The other user's like or comment on a trend, from their own app. */
    private void otherOperates(Accounts.Account other, long trendId, int op, String comment) throws Exception {
        FeedMessages.CommentOperation operation = new FeedMessages.CommentOperation();
        operation.trendsId = trendId;
        operation.operType = op;
        operation.comment = comment == null ? "" : comment;
        AppCall.send(server, other.id, new CommunityFunction.DoCommunityTrendsOperation(operation));
    }

    private void openCommunityTab() {
        host.tap("ll_hall_community");
        host.waitFor(3000);
    }

    /** Publishes from the community tab's publish button: the notice, the text, the picture. */
    private void publish(String text, File... pictures) {
        host.tap("Publish");
        host.waitFor(2000);
        host.tap("tv_submit");
        host.type("trend_publish_et", text);
        for (File picture : pictures) {
            host.tap("Add photo");
            pick(picture);
        }
        host.tap("publish_btn");
        host.waitFor(3000);
    }

    private CommunityHandlers.CommunityState community() {
        return server.state(CommunityHandlers.CommunityState.class);
    }

    /**
     * The community tab's feed lists the trends on the server, newest first; a trend posted later
     * shows when the person pulls the feed down. A trend's topic opens the topic's page, which
     * lists the trends posted with it.
     */
    @Test
    public void feedListsTrendsNewestFirst() throws Exception {
        signIn("13800000501");
        Accounts.Account other = server.state(Accounts.class).create(86, "13800000502");
        otherPosts(other, "Morning walk");
        // the server's topic 3, 音乐
        otherPosts(other, "Evening swim", 3);
        openCommunityTab();
        String tree = waitFor("Evening swim");
        assertTrue(log + tree, tree.contains("\"动态\""));
        assertTrue(log + tree, tree.indexOf("Evening swim") >= 0 && tree.indexOf("Evening swim") < tree.indexOf("Morning walk"));
        otherPosts(other, "Night run");
        assertTrue(log.toString(), host.pull("refresh_layout"));
        tree = waitFor("Night run");
        assertTrue(log + tree, tree.indexOf("Night run") >= 0 && tree.indexOf("Night run") < tree.indexOf("Evening swim"));
        assertTrue(log + tree, host.tap("\u97f3\u4e50"));
        tree = waitFor("#txtTitle \"# \u97f3\u4e50\"");
        String page = tree.substring(tree.lastIndexOf("\nwindow "));
        assertTrue(log + tree, page.contains("#txtTitle \"# \u97f3\u4e50\"") && page.contains("Evening swim")
                && !page.contains("Morning walk") && !page.contains("Night run"));
    }

    /**
     * Publishing shows the notice once; a trend without a picture is refused with the app's
     * message; with two pictures it goes out and shows in the feed. A text typed and cleared
     * again goes out as no text.
     */
    @Test
    public void publishATrendWithPictures() throws Exception {
        Accounts.Account me = signIn("13800000511");
        openCommunityTab();
        host.tap("Publish");
        host.waitFor(2000);
        String tree = host.tree();
        assertTrue(log + tree, tree.contains("#tv_title") && tree.contains("#tv_submit"));
        assertTrue(log + tree, tree.contains("#trend_publish_et hint="));
        host.tap("tv_submit");
        host.type("trend_publish_et", "Sunny day at the beach");
        host.tap("publish_btn");
        assertEquals(log.toString(), host.top().getString(R.string.community_publish_should_choose_img), lastToast());
        assertTrue(log.toString(), log.toString().contains("> toast: " + host.top().getString(R.string.community_publish_should_choose_img)));
        host.tap("Add photo");
        pick(picture("beach.png"));
        host.tap("Add photo");
        pick(picture("sea.png"));
        // two topics chosen on the tag page (完成 with none chosen is refused)
        host.tap("Topic");
        host.waitFor(2000);
        host.tap("完成");
        assertEquals(log.toString(), host.top().getString(R.string.trend_add_tag_prompt), lastToast());
        host.tap("日常");
        host.tap("音乐");
        host.tap("完成");
        host.waitFor(1000);
        host.tap("publish_btn");
        host.waitFor(3000);
        assertEquals(log.toString(), 1, community().trendsOf(me.id).size());
        assertEquals(log.toString(), 2, community().trendsOf(me.id).get(0).mediaCount());
        // back on the community tab, the refresh the publish screen posts when it closes shows it,
        // with its two topics
        tree = waitFor("Sunny day at the beach");
        assertTrue(log + tree, tree.contains("Sunny day at the beach"));
        assertTrue(log + tree, tree.contains("#trend_tag \"日常\"") && tree.contains("#trend_tag \"音乐\"")
                && !tree.contains("#trend_tag \"游戏\""));
        // a text typed and cleared again is not sent
        host.tap("Publish");
        host.waitFor(2000);
        host.type("trend_publish_et", "Draft words");
        host.type("trend_publish_et", "");
        host.tap("Add photo");
        pick(picture("shore.png"));
        host.tap("publish_btn");
        host.waitFor(3000);
        assertEquals(log.toString(), 2, community().trendsOf(me.id).size());
        for (int i = 0; i < 20 && tree.split("#trend_grid_iv", -1).length <= 3; i++) {
            host.waitFor(500);
            tree = host.tree();
        }
        assertTrue(log + tree, tree.split("#trend_grid_iv", -1).length > 3 && !tree.contains("Draft words"));
    }

    /**
     * The author's comment shows on the trend page; two comments (after the refusal of an empty
     * one) join it, a like and its undoing; the counts follow; a reply to the author's comment
     * from its menu goes to them.
     */
    @Test
    public void commentReplyLikeAndUnlike() throws Exception {
        signIn("13800000521");
        Accounts.Account other = server.state(Accounts.class).create(86, "13800000522");
        long trendId = otherPosts(other, "Who likes jazz");
        otherOperates(other, trendId, 3, "Anyone?");
        openCommunityTab();
        waitFor("Who likes jazz");
        host.tap("Who likes jazz");
        host.waitFor(3000);
        assertTrue(log + host.tree(), waitFor("Anyone?").contains("Anyone?"));
        host.tap("trend_comment_send_tv");
        assertEquals(log.toString(), host.top().getString(R.string.trend_comment_no_input_prompt), lastToast());
        host.type("trend_comment_et", "Me!");
        host.tap("trend_comment_send_tv");
        host.waitFor(1500);
        host.type("trend_comment_et", "Miles Davis");
        host.tap("trend_comment_send_tv");
        host.waitFor(1500);
        host.tap("trend_like_iv");
        host.waitFor(1500);
        assertEquals(log.toString(), 3, community().commentsOf(trendId));
        assertEquals(log.toString(), 1, community().likesOf(trendId));
        host.tap("trend_like_iv");
        host.waitFor(1500);
        assertEquals(log.toString(), 0, community().likesOf(trendId));
        String tree = host.tree();
        assertTrue(log + tree, tree.contains("#trend_comment_count_tv \"3\"") && tree.contains("Miles Davis"));
        // the list ends with its footer, not another comment row
        assertTrue(log + tree, tree.contains("#comment_footer_tv \"No more comments\"") && !tree.contains("Comment reply title tv"));
        host.tap("Anyone?");
        host.waitFor(1500);
        host.tap("Reply");
        host.type("trend_comment_et", "Count me in");
        host.tap("trend_comment_send_tv");
        host.waitFor(1500);
        assertEquals(log.toString(), 4, community().commentsOf(trendId));
        assertTrue(log + host.tree(), waitFor("Count me in").contains("Count me in"));
    }

    /**
     * Replies stay under their comment: the other user comments on my trend, I reply to the
     * comment from its menu, they reply to my reply; the trend's page shows the comment with both
     * replies and the counts, its reply block opens the comment's page with the comment and its
     * replies; my deleting their reply there takes it out of the block.
     */
    @Test
    public void repliesStayUnderTheirComment() throws Exception {
        Accounts.Account me = signIn("13800000581");
        Accounts.Account other = server.state(Accounts.class).create(86, "13800000582");
        openCommunityTab();
        publish("Sunset over the bay", picture("bay.png"));
        long trendId = community().trendsOf(me.id).get(0).id();
        otherOperates(other, trendId, 3, "Lovely colours");
        host.tap("Sunset over the bay");
        host.waitFor(3000);
        waitFor("Lovely colours");
        host.tap("Lovely colours");
        host.waitFor(1500);
        host.tap("Reply");
        host.type("trend_comment_et", "Thanks, taken at six");
        host.tap("trend_comment_send_tv");
        host.waitFor(1500);
        // the other user's app lists the comments and replies to my reply under theirs
        FeedMessages.CommentRef ref = new FeedMessages.CommentRef();
        ref.trendsId = trendId;
        FeedMessages.CommentList list = AppCall.send(server, other.id, new CommunityFunction.GetCommunityTrendsComments(ref)).comments;
        assertEquals(log.toString(), 1, list.details.length);
        FeedMessages.CommentOperation reply = new FeedMessages.CommentOperation();
        reply.trendsId = trendId;
        reply.operType = 3;
        reply.commentId = list.details[0].comments.details[0].commentId;
        reply.comment = "Six is golden hour";
        AppCall.send(server, other.id, new CommunityFunction.DoCommunityTrendsOperation(reply));
        host.back();
        host.waitFor(1000);
        host.tap("Sunset over the bay");
        host.waitFor(3000);
        String mine = "#comment_reply_tv \"" + me.nickname + ": Thanks, taken at six\"";
        String theirs = "#comment_reply_tv \"" + other.nickname + host.top().getString(R.string.trend_comment_reply_title)
                + me.nickname + ": Six is golden hour\"";
        String tree = waitFor("Six is golden hour");
        assertTrue(log + tree, tree.contains(mine) && tree.contains(theirs) && tree.contains("#trend_comment_count_tv \"3\""));
        assertTrue(log + tree, tree.indexOf("Lovely colours") < tree.indexOf(mine) && tree.indexOf(mine) < tree.indexOf(theirs));
        host.tap("comment_reply_rl");
        host.waitFor(3000);
        tree = waitFor("Six is golden hour");
        assertTrue(log + tree, host.top() instanceof com.telbenia.telbenia.community.ui.trend.comment.CommentDetailsActivity);
        assertTrue(log + tree, tree.contains("#comment_content_tv \"Lovely colours\"") && tree.contains("#comment_content_tv \"Thanks, taken at six\"")
                && tree.contains(host.top().getString(R.string.trend_comment_tab_all, 2)));
        assertTrue(log + tree, tree.contains("#comment_content_tv \"" + host.top().getString(R.string.trend_reply_title) + " " + me.nickname + "\uff1a Six is golden hour\""));
        host.tap("Six is golden hour");
        host.waitFor(1500);
        host.tap("Delete");
        host.waitFor(1500);
        assertEquals(log.toString(), 2, community().commentsOf(trendId));
        host.back();
        host.waitFor(1500);
        tree = host.tree();
        assertTrue(log + tree, tree.contains(mine) && !tree.contains("Six is golden hour") && !tree.contains("#comment_reply_more_tv")
                && tree.contains("#trend_comment_count_tv \"2\""));
        assertTrue(log.toString(), !log.toString().contains("! main thread:"));
    }

    /** The other user likes and comments on my trend: my Notices list them and open the trend. */
    @Test
    public void authorOpensCommunityNotices() throws Exception {
        Accounts.Account me = signIn("13800000531");
        Accounts.Account other = server.state(Accounts.class).create(86, "13800000532");
        openCommunityTab();
        publish("My new bike", picture("bike.png"));
        long trendId = community().trendsOf(me.id).get(0).id();
        otherOperates(other, trendId, 3, "Nice ride");
        otherOperates(other, trendId, 1, null);
        host.tap("Notices");
        host.waitFor(3000);
        String tree = waitFor("Nice ride");
        assertTrue(log + tree, host.top() instanceof com.telbenia.telbenia.community.ui.message.CommunityMessageActivity);
        assertTrue(log + tree, tree.contains("Nice ride"));
        // each notice shows the trend's picture as a small thumbnail at the row's end
        assertTrue(log + tree, host.find("trend_iv").getWidth() < host.find("community_msg_recycler_view").getWidth() / 4);
        host.tap("Nice ride");
        host.waitFor(3000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.telbenia.community.ui.trend.details.TrendDetailsActivity);
    }

    /**
     * From a trend, its author's community page opens with their trends and groups tabs; the
     * author already follows me, and my tap on follow there follows them (not an unfollow).
     */
    @Test
    public void authorsCommunityPageOpensFromTheirTrend() throws Exception {
        Accounts.Account me = signIn("13800000541");
        Accounts.Account other = server.state(Accounts.class).create(86, "13800000542");
        otherPosts(other, "Cooking tonight");
        app.room.RoomMessages2.IdOperation follow = new app.room.RoomMessages2.IdOperation();
        follow.id = me.id;
        follow.oper = 1;
        AppCall.send(server, other.id, new com.telbenia.rpc.FriendExtRequest.FriendOperRequest(follow));
        openCommunityTab();
        waitFor("Cooking tonight");
        host.tap("Cooking tonight");
        host.waitFor(3000);
        host.tap("trend_author_page");
        host.waitFor(3000);
        String tree = waitFor("Cooking tonight");
        assertTrue(log + tree, host.top() instanceof com.telbenia.telbenia.community.ui.trend.othertrend.OtherTrendActivity);
        assertTrue(log + tree, tree.contains("Cooking tonight"));
        host.tap("btn_follow");
        host.waitFor(2000);
        assertTrue(log + host.tree(), server.state(FriendHandlers.Relations.class).follows(me.id, other.id));
        // a trend of the list (no group, so no group line) opens its page
        assertTrue(log + tree, !tree.contains("\"Group name\""));
        host.tap("Cooking tonight");
        host.waitFor(3000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.telbenia.community.ui.trend.details.TrendDetailsActivity);
    }

    private GroupHandlers.GroupState groups() {
        return server.state(GroupHandlers.GroupState.class);
    }

    /** Me → my page → the zone's "动态" tab. */
    private void openMyTrends() {
        host.tap("ll_hall_info");
        host.waitFor(1000);
        host.tap("llUserHome");
        host.waitFor(3000);
        host.tap("动态");
        host.waitFor(2000);
    }

    /** Me → my page → the zone's "动态" tab → all my groups. */
    private void openMyGroups() {
        openMyTrends();
        host.tap("tv_my_all");
        host.waitFor(3000);
    }

    /**
     * Groups, as the owner: my three trends from the community tab show on my zone's trends tab,
     * with the groups row under the list, whose "all" opens my groups; create a group from my groups
     * (its convention ticked, a picked cover; an empty name refused); a trend published into it
     * brings the group cards above the tab's trends; open it from them (a tap on the trend's words
     * there opens the trend), rename it (an empty name
     * refused again), admit the other user's application from the apply list, see them among the
     * members, dismiss the group.
     */
    @Test
    public void createEditAdmitAndDismissAGroup() throws Exception {
        Accounts.Account me = signIn("13800000561");
        Accounts.Account other = server.state(Accounts.class).create(86, "13800000562");
        // the tab lists the trends before the first group exists
        openCommunityTab();
        publish("Morning climb", picture("rock.png"));
        publish("Noon picnic", picture("picnic.png"));
        publish("Evening camp", picture("camp.png"));
        waitFor("Evening camp");
        openMyTrends();
        String zone = waitFor("#tv_content \"Evening camp\"");
        assertTrue(log + zone, zone.contains("#tv_content \"Evening camp\"") && !zone.contains("#tv_empty_tips"));
        assertTrue(log + zone, !zone.contains("content view in SmartRefreshLayout is empty"));
        // with three trends the groups row lies under the list: the page scrolls down to it
        host.scroll("tv_my_all", 0);
        assertTrue(log + zone, host.tap("tv_my_all"));
        host.waitFor(3000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.telbenia.community.ui.group.mygroups.MyGroupsActivity);
        host.tap("gbCreateGroup");
        host.waitFor(2000);
        host.tap("cb_group_convention");
        host.tap("gb_group_create_apply");
        host.waitFor(2000);
        host.tap("iv_add_photo");
        host.waitFor(1000);
        host.tap("tv_choice_picture");
        host.waitFor(1000);
        pick(picture("hills.png"));
        host.tap("gb_next");
        assertEquals(log.toString(), host.top().getString(R.string.group_name_not_empty), lastToast());
        host.type("et_group_name", "Hikers");
        host.tap("gb_next");
        host.waitFor(2000);
        host.type("et_introdution", "We walk in the hills");
        host.tap("gb_submit");
        assertTrue(log.toString(), host.until(() -> groups().idOf("Hikers") != 0, 20000));
        long groupId = groups().idOf("Hikers");
        // the success page's step number reads on its ground (the page itself is near-white)
        waitFor("#tv_step_num \"3\"");
        android.widget.TextView step = host.top().findViewById(R.id.tv_step_num);
        int ground = step.getBackground() instanceof android.graphics.drawable.ColorDrawable
                ? ((android.graphics.drawable.ColorDrawable) step.getBackground()).getColor() : 0xFFFAFAFA;
        assertTrue(log + host.tree(), androidx.core.graphics.ColorUtils.calculateContrast(step.getCurrentTextColor(), ground) >= 3);
        host.tap("gb_sure");
        assertTrue(log + host.tree(), waitFor("Hikers").contains("#tv_group_name \"Hikers\""));
        // the community tab shows it among my groups and the hot groups, and opens it
        host.back();
        host.waitFor(1000);
        host.back();
        host.waitFor(1000);
        openCommunityTab();
        // a trend published into it through the publish screen's group chooser
        host.tap("Publish");
        host.waitFor(2000);
        host.tap("tv_submit");
        host.type("trend_publish_et", "Hill walk today");
        host.tap("Add photo");
        pick(picture("walk.png"));
        host.tap("trend_publish_group");
        host.waitFor(2000);
        host.tap("My groups");
        host.tap("Hikers");
        host.tap("Done");
        host.waitFor(1000);
        host.tap("publish_btn");
        host.waitFor(3000);
        // the tab's refresh shows my groups and the hot groups above the trends
        String tab = waitFor("#recent_group_name");
        assertTrue(log + tab, tab.contains("\"我的圈子\"") && tab.contains("\"热门圈子\"") && tab.contains("#recent_group_name \"Hikers\""));
        assertTrue(log + tab, tab.contains("Hill walk today") && !tab.contains("Hall card quick collection tv"));
        assertTrue(log.toString(), !log.toString().contains("! main thread:"));
        host.tap("fl_container");
        host.waitFor(3000);
        assertTrue(log + host.tree(), waitFor("#tv_title_group_name \"Hikers\"").contains("#tv_title_group_name \"Hikers\""));
        // the group's page lists it, inside its refresh layout
        String page = waitFor("Hill walk today");
        androidx.recyclerview.widget.RecyclerView trends = (androidx.recyclerview.widget.RecyclerView) host.find("rv_trend");
        assertTrue(log + page, page.contains("Hill walk today") && trends.getChildCount() == 1);
        // a tap on the trend's words opens the trend; back comes back to the group's page
        assertTrue(log + host.tree(), host.tap("Hill walk today"));
        host.waitFor(3000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.telbenia.community.ui.trend.details.TrendDetailsActivity);
        host.back();
        host.waitFor(1000);
        // a trend published from the group's page (its publish button, the group chosen) lists there
        // too once the page is pulled down
        host.tap("publish_trend");
        host.waitFor(2000);
        host.type("trend_publish_et", "Ridge walk");
        host.tap("Add photo");
        pick(picture("ridge.png"));
        host.tap("publish_btn");
        host.waitFor(3000);
        assertTrue(log.toString(), host.pull("sm_layout"));
        page = waitFor("#tv_trend_num \"2\"");
        assertTrue(log + page, page.contains("Ridge walk") && page.contains("#tv_trend_num \"2\""));
        host.tap("iv_set");
        host.waitFor(2000);
        host.type("et_group_name", "");
        host.tap("gb_finish");
        assertEquals(log.toString(), host.top().getString(R.string.group_name_not_empty), lastToast());
        host.type("et_group_name", "Hill club");
        host.tap("gb_finish");
        assertTrue(log.toString(), host.until(() -> groups().idOf("Hill club") == groupId, 20000));
        assertTrue(log + host.tree(), waitFor("#tv_title_group_name \"Hill club\"").contains("Hill club"));
        // the other user asks to join from their app
        FeedMessages.ApplyRequest apply = new FeedMessages.ApplyRequest();
        apply.groupId = groupId;
        apply.applyMsg = "I love hills";
        AppCall.send(server, other.id, new request.group.ApplyJoinGroup(apply));
        // the open group page counts the application as it comes (push 204004)
        assertTrue(log + host.tree(), waitFor("#gb_unread_apply_num \"1\"").contains("#gb_unread_apply_num \"1\""));
        host.tap("gb_apply_list");
        host.waitFor(3000);
        assertTrue(log + host.tree(), waitFor("I love hills").contains("I love hills"));
        assertTrue(log + host.tree(), !host.tree().contains("content view in SmartRefreshLayout is empty"));
        host.tap("gb_apply_agree");
        assertTrue(log.toString(), host.until(() -> groups().membersOf(groupId).contains(other.id), 20000));
        host.back();
        host.waitFor(2000);
        host.tap("iv_members");
        host.waitFor(3000);
        String tree = waitFor("#tv_member_name");
        assertTrue(log + tree, tree.contains("#tv_member_name \"" + other.nickname + "\"") && tree.contains("#tv_group_member_num \"2\""));
        host.back();
        host.waitFor(2000);
        host.tap("iv_set");
        host.waitFor(2000);
        host.tap("tvDissolution");
        assertTrue(log.toString(), host.until(() -> groups().idOf("Hill club") == 0, 20000));
    }

    /**
     * Groups, as a guest: the other user's group is found on their community page (from their
     * trend), joined by an application (an empty message refused) that they admit; collected; it
     * then shows among my groups and my collected groups (the app's link action).
     */
    @Test
    public void findJoinAndCollectAGroup() throws Exception {
        Accounts.Account me = signIn("13800000571");
        Accounts.Account other = server.state(Accounts.class).create(86, "13800000572");
        FeedMessages.GroupInfo info = new FeedMessages.GroupInfo();
        info.groupName = "Chess";
        info.groupImg = "upload/13/" + other.id + "/chess.png";
        info.groupDescribe = "Weekly games";
        long groupId = AppCall.send(server, other.id, new request.group.CreateOrUpdateGroup(info)).groupId;
        otherPosts(other, "Chess at noon");
        openCommunityTab();
        waitFor("Chess at noon");
        host.tap("Chess at noon");
        host.waitFor(3000);
        host.tap("trend_author_page");
        host.waitFor(3000);
        host.tap(host.top().getString(R.string.community_group));
        waitFor("Chess");
        host.tap("Chess");
        host.waitFor(3000);
        waitFor("#tv_title_group_name \"Chess\"");
        host.tap("gb_apply");
        host.waitFor(1000);
        host.tap("gb_sure");
        assertEquals(log.toString(), host.top().getString(R.string.group_join_msg_can_not_null), lastToast());
        host.type("et_msg", "Let me play");
        host.tap("gb_sure");
        host.waitFor(2000);
        assertTrue(log + host.tree(), host.tree().contains("#gb_has_apply"));
        // the owner admits me from their app
        FeedMessages.GroupMemberOption admit = new FeedMessages.GroupMemberOption();
        admit.groupId = groupId;
        admit.playerId = me.id;
        admit.opt = 1;
        AppCall.send(server, other.id, new request.group.VerifyGroupJoin(admit));
        // the page shows me as a member once I pull it down to refresh it
        assertTrue(log.toString(), host.pull("sm_layout"));
        String member = waitFor("#tv_members_num \"2\"");
        assertTrue(log + member, member.contains("#tv_members_num \"2\"") && !member.contains("#gb_has_apply"));
        host.tap("cb_collect");
        host.waitFor(2000);
        assertEquals(log.toString(), host.top().getString(R.string.group_collect_success), lastToast());
        host.back();
        host.back();
        host.back();
        host.waitFor(2000);
        openMyGroups();
        assertTrue(log + host.tree(), waitFor("#tv_group_name \"Chess\"").contains("#tv_group_name \"Chess\""));
        assertTrue(log.toString(), host.open("telbenia://app?dyaction=mycollectedgroup"));
        host.waitFor(3000);
        String tree = waitFor("#tv_group_name \"Chess\"");
        assertTrue(log + tree, host.top() instanceof com.telbenia.telbenia.community.ui.group.mygroups.MyCollectGroupsActivity);
        assertTrue(log + tree, tree.contains("#tv_group_name \"Chess\""));
    }

    /**
     * A join sent from the group's info screen fails (the owner dismissed the group meanwhile): the
     * join button is offered again.
     */
    @Test
    public void aFailedJoinCanBeSentAgain() throws Exception {
        signIn("13800000591");
        Accounts.Account other = server.state(Accounts.class).create(86, "13800000592");
        FeedMessages.GroupInfo info = new FeedMessages.GroupInfo();
        info.groupName = "Go club";
        long groupId = AppCall.send(server, other.id, new request.group.CreateOrUpdateGroup(info)).groupId;
        assertTrue(log.toString(), host.open("telbenia://app?dyaction=groupdetail&groupid=" + groupId));
        waitFor("#tv_title_group_name \"Go club\"");
        host.tap("cl_group_info");
        host.waitFor(3000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.telbenia.community.ui.group.info.GroupInfoActivity);
        FeedMessages.LeaveGroupRequest dismiss = new FeedMessages.LeaveGroupRequest();
        dismiss.groupId = groupId;
        dismiss.opt = 3;
        AppCall.send(server, other.id, new request.group.LeaveGroup(dismiss));
        host.tap("gb_group_join");
        host.waitFor(1000);
        host.type("et_msg", "Let me in");
        host.tap("gb_sure");
        host.waitFor(2000);
        assertTrue(log + host.tree(), host.find("gb_group_join").isEnabled());
    }

    /**
     * A trend is shared to a friend (I follow the other user from their community page, they
     * follow me back): the share screen lists them, the share goes as a chat message.
     */
    @Test
    public void shareATrend() throws Exception {
        Accounts.Account me = signIn("13800000551");
        Accounts.Account other = server.state(Accounts.class).create(86, "13800000552");
        otherPosts(other, "Share me");
        openCommunityTab();
        waitFor("Share me");
        host.tap("Share me");
        host.waitFor(3000);
        host.tap("trend_author_page");
        host.waitFor(3000);
        host.tap("btn_follow");
        host.waitFor(2000);
        // the other user follows me back from their app
        app.room.RoomMessages2.IdOperation follow = new app.room.RoomMessages2.IdOperation();
        follow.id = me.id;
        follow.oper = 1;
        AppCall.send(server, other.id, new com.telbenia.rpc.FriendExtRequest.FriendOperRequest(follow));
        host.waitFor(1000);
        host.back();
        host.waitFor(1000);
        // the trend's page, then the community tab, where the trend's row has its share button
        host.back();
        host.waitFor(1000);
        host.tap("trend_share_iv");
        host.waitFor(3000);
        assertTrue(log + host.tree(), host.top() instanceof com.telbenia.telbenia.community.ui.share.CommubityShareFriendActivity);
        String tree = waitFor("#tv_invite_name");
        assertTrue(log + tree, tree.contains("#tv_invite_name \"" + other.nickname + "\""));
        ImHandlers.ImState im = server.state(ImHandlers.ImState.class);
        int before;
        synchronized (im) {
            before = im.messages.size();
        }
        host.tap("btnInvite");
        host.waitFor(2000);
        assertEquals(log.toString(), host.top().getString(R.string.im_send_success), lastToast());
        synchronized (im) {
            assertEquals(log.toString(), before + 1, im.messages.size());
            assertEquals(log.toString(), String.valueOf(other.id), im.messages.get(before).peer);
        }
        // the title row's back (返回) leaves the share screen
        assertTrue(log + host.tree(), host.tap("\u8fd4\u56de"));
        host.waitFor(1000);
        assertTrue(log + host.tree(), !(host.top() instanceof com.telbenia.telbenia.community.ui.share.CommubityShareFriendActivity));
    }
}
