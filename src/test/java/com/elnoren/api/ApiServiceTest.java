/*
 * Calls the App's ApiService against the test back end, blocking on each Observable with
 * toBlocking().single() and checking the result code. Here 20000 is success, 20010 answers a
 * filter that matches nothing and a comment list whose only comment is gone, and a refused login
 * falls between 50000 and 59999. The tests cover SMS registration and password login, filtering,
 * sorting and paging of the home list, favourites, comments that only their author can delete, and
 * the webcam password check. Each test registers fresh phone numbers, so none depends on another's
 * accounts.
 */
package com.elnoren.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elnoren.App;
import com.elnoren.BackendTest;
import com.elnoren.api.Bean.BaseData;
import com.elnoren.api.Bean.CommentBean;
import com.elnoren.api.Bean.Homelist;
import com.elnoren.api.entity.Token;
import com.elnoren.api.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The app's ApiService (from its Dagger graph) against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ApiServiceTest extends BackendTest {
    /**
     * A fixed MD5 hex string, the form in which the app sends passwords.
     */
    private static final String PASSWORD = "e14fcd72fc01736928c70c08a0328de5";

    /**
     * Keys and values alternate: form("a","1","b","2") gives {a=1, b=2}; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps its last value.
     */
    private static Map<String, String> form(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    /**
     * Provider ids of one page in the order the server sent them, so the sort order can be
     * checked.
     */
    private static List<Long> pids(Homelist list) {
        List<Long> pids = new ArrayList<>();
        for (Homelist.Data.Content c : list.getData().getContent()) {
            pids.add(c.getPid());
        }
        return pids;
    }

    @Test
    public void registersWithSmsCodeAndLogsInWithItsPassword() {
        String phone = newPhone();
        User user = new User();
        user.setAccount(phone);
        // Registration takes three calls: request the SMS, trade the code for a token, then send
        // that token with the password.
        assertEquals(20000, api().userRegisterSMS(user).toBlocking().single().getCode());
        user.setCode(server.lastSmsCode(phone));
        BaseData<Token> ticket = api().userRegisterCheckCode(user).toBlocking().single();
        assertEquals(20000, ticket.getCode());
        user.setCode(null);
        user.setToken(ticket.getData().getToken());
        user.setPassword(PASSWORD);
        assertEquals(20000, api().userRegister(user).toBlocking().single().getCode());

        User login = new User();
        login.setAccount(phone);
        login.setPassword(PASSWORD);
        BaseData<Token> ok = api().userLogin(login).toBlocking().single();
        assertEquals(20000, ok.getCode());
        assertEquals(phone, api().userInfo(ok.getData().getToken()).toBlocking().single().getData().getAccount());

        // Thirty-two zeros keep the MD5 hex shape, so the refusal is about the wrong value and not
        // the format.
        login.setPassword("00000000000000000000000000000000");
        BaseData<Token> wrong = api().userLogin(login).toBlocking().single();
        assertTrue(wrong.getCode() >= 50000 && wrong.getCode() <= 59999);
        assertFalse(wrong.getMessage().isEmpty());
    }

    @Test
    public void indexListFiltersSortsAndPages() {
        // The test data must hold exactly one provider with CFId 3 in this district.
        Homelist nanshanKindergartens = api().indexList(form("number", "0", "district", "南山区", "CFId", "3")).toBlocking().single();
        assertEquals(20000, nanshanKindergartens.getCode());
        assertEquals(1, nanshanKindergartens.getData().getContent().size());
        assertEquals("南山区", nanshanKindergartens.getData().getContent().get(0).getDistrict());

        Homelist page0 = api().indexList(form("number", "0", "city", "深圳市", "sort", "favoriteNum")).toBlocking().single();
        Homelist page1 = api().indexList(form("number", "1", "city", "深圳市", "sort", "favoriteNum")).toBlocking().single();
        Homelist page2 = api().indexList(form("number", "2", "city", "深圳市", "sort", "favoriteNum")).toBlocking().single();
        // Pages 0 and 1 together hold all 7 providers of the city, and page 2 is empty but still
        // 20000, so paging past the end is not an error.
        List<Long> all = pids(page0);
        all.addAll(pids(page1));
        assertEquals(7, all.size());
        assertEquals(20000, page2.getCode());
        assertTrue(page2.getData().getContent().isEmpty());
        // The counts may never rise along the list, which checks the descending favoriteNum order
        // across the page break too.
        int previous = Integer.MAX_VALUE;
        for (Long pid : all) {
            // The token argument is null: provider details are read without logging in.
            int favorites = api().providerInfo(null, pid).toBlocking().single().getData().getFavoriteNum();
            assertTrue(favorites <= previous);
            previous = favorites;
        }

        // A filter that matches nothing answers 20010, not 20000 with an empty list.
        assertEquals(20010, api().indexList(form("number", "0", "district", "海珠区", "CFId", "3")).toBlocking().single().getCode());
    }

    @Test
    public void favouriteRaisesFavoriteNumAndIsListed() {
        String token = register(newPhone(), PASSWORD);
        long pid = 9;
        int before = api().providerInfo(null, pid).toBlocking().single().getData().getFavoriteNum();
        String after = api().userAddFavorite(token, form("pid", "9")).toBlocking().single().getData().getFavoriteNum();
        // The new count comes back as a string, so before + 1 is compared as text: 5 before must
        // give "6".
        assertEquals(String.valueOf(before + 1), after);
        Homelist favourites = api().userShowFavorites(token, 0).toBlocking().single();
        assertEquals(20000, favourites.getCode());
        assertTrue(pids(favourites).contains(pid));
    }

    @Test
    public void commentIsListedAndOnlyItsAuthorDeletesIt() {
        String author = register(newPhone(), PASSWORD);
        String other = register(newPhone(), PASSWORD);
        assertEquals(20000, api().userAddComment(author, form("pid", "2", "text", "老师很耐心")).toBlocking().single().getCode());

        CommentBean.DataEntity.ContentEntity seen = api().userCommentList(other, form("pid", "2", "number", "0"))
                .toBlocking().single().getData().getContent().get(0);
        assertEquals("老师很耐心", seen.getText());
        // isRemove is 0 for a reader who is not the author and 1 for the author, the only one
        // whose delete succeeds.
        assertEquals(0, seen.getIsRemove());
        String cid = String.valueOf(seen.getCid());
        // Any code other than success passes here.
        assertNotEquals(20000, api().userDeleteComment(other, form("pid", "2", "cid", cid)).toBlocking().single().getCode());

        CommentBean mine = api().userCommentList(author, form("pid", "2", "number", "0")).toBlocking().single();
        assertEquals(1, mine.getData().getContent().get(0).getIsRemove());
        assertEquals(20000, api().userDeleteComment(author, form("pid", "2", "cid", cid)).toBlocking().single().getCode());
        // With its only comment deleted, pid 2's list answers 20010.
        assertEquals(20010, api().userCommentList(author, form("pid", "2", "number", "0")).toBlocking().single().getCode());
    }

    @Test
    public void playWebcamRefusesAWrongPassword() {
        String token = register(newPhone(), PASSWORD);
        // Only the presence of data is checked for the accepted password.
        assertNotEquals(20000, api().playWebcam(token, form("id", "2", "password", "0000")).toBlocking().single().getCode());
        assertNotNull(api().playWebcam(token, form("id", "2", "password", "1234")).toBlocking().single().getData());
    }
}
