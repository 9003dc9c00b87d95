/*
 * Checks two StringUtils helpers. json2map turns each non-null JSON member into text and gives an
 * empty map for null or malformed input. formatBigNum shortens counts to one decimal place.
 */
package com.priveria.weipa.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.priveria.weipa.newnet.StringUtils;

import org.junit.Test;

import java.util.Map;

/** Filters and counts as the lists show them. */
public class StringUtilsTest {

    @Test
    public void json2mapGivesEveryMemberAsText() {
        Map<String, String> map = StringUtils.json2map("{\"order\":\"hot\",\"cat\":3,\"ids\":[1,2],\"none\":null}");
        assertEquals("hot", map.get("order"));
        assertEquals("3", map.get("cat"));
        assertEquals("[1,2]", map.get("ids"));
        assertTrue(!map.containsKey("none"));
        assertTrue(StringUtils.json2map(null).isEmpty());
        assertTrue(StringUtils.json2map("not json").isEmpty());
    }

    @Test
    public void formatBigNumCutsToWanAndThousand() {
        // 12345 / 10000 = 1.2345 is shown as 1.2W, and 1999 / 1000 = 1.999 is shown as 1.9K, so
        // the digit is cut rather than rounded; below 1000 the number is left as it is, and null
        // reads 0.
        assertEquals("1.2W", StringUtils.formatBigNum("12345"));
        assertEquals("1.0W", StringUtils.formatBigNum("10000"));
        assertEquals("1.9K", StringUtils.formatBigNum("1999"));
        assertEquals("999", StringUtils.formatBigNum("999"));
        assertEquals("0", StringUtils.formatBigNum(null));
    }
}
