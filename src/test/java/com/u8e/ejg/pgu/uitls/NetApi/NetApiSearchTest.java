package com.u8e.ejg.pgu.uitls.NetApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.u8e.ejg.pgu.TestSupport;
import com.u8e.ejg.pgu.model.SearchResultModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** NetApi.query (sug_all2): the rules SearchActivity's list rests on. */
@RunWith(RobolectricTestRunner.class)
public class NetApiSearchTest {

    private SearchResultModel data;
    private Boolean success;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private List<String> query(String key) {
        success = null;
        new NetApi().query(key, RuntimeEnvironment.getApplication(), (model, isSuccess) -> {
            data = model;
            success = isSuccess;
        });
        TestSupport.idleUntil(() -> success != null);
        List<String> names = new ArrayList<>();
        for (int i = 0; data != null && i < data.getRet_array().size(); i++) {
            names.add(data.getRet_array().get(i).getName().get(0));
        }
        return names;
    }

    @Test
    public void typeFilterAndSearchRow() {
        // An exact first hit carries the "搜索：" name itself; the poem 山行 is dropped.
        List<String> names = query("山");
        assertTrue(success);
        assertEquals("[搜索：山, 山水, 山口, 山清水秀, 大山, 火山, 火山口, 人山人海]", names.toString());
        assertEquals("word", data.getRet_array().get(0).getR_type());

        // The first hit is not the key: the "搜索：" row is put in front of it.
        assertEquals("[搜索：清水, 山清水秀]", query("清水").toString());
        assertNull(data.getRet_array().get(0).getR_type());
    }

    @Test
    public void noHitAndNetworkFailure() throws Exception {
        // No hit answers "data": [], which Gson rejects with "... but was BEGIN_ARRAY at line ...".
        assertEquals("[搜索：鱼]", query("鱼").toString());
        assertTrue(success);

        TestSupport.withServerDown(() -> query("山"));
        assertFalse(success);
        assertNull(data);
    }
}
