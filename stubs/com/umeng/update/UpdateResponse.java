// Stand-in for the Umeng update SDK (not served): an update found by a check; never made here.
package com.umeng.update;

public class UpdateResponse {
}
