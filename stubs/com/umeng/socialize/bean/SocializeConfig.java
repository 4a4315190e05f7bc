// Stand-in for the Umeng social SDK (not served): keeps the platforms shown on the share board.
package com.umeng.socialize.bean;

import java.util.Arrays;
import java.util.List;

public class SocializeConfig {

    private List<SHARE_MEDIA> platforms = Arrays.asList(SHARE_MEDIA.values());

    public void setPlatforms(SHARE_MEDIA... medias) {
        platforms = Arrays.asList(medias);
    }

    public List<SHARE_MEDIA> getPlatforms() {
        return platforms;
    }
}
