package com.elretro.yfjr.ddshare;

import cn.sharesdk.dingding.utils.DingdingHandlerActivity;

/**回调*/
public class DDShareActivity extends DingdingHandlerActivity{

}
