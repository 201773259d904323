/*
 * Retrofit service interfaces for the sync server. Each one declares a single form-encoded POST,
 * to add_item or to remove_item, which sends the item, member and nonmember fields and returns a
 * call for a string-keyed map.
 */
package com.velnotra.saltlakecomiccon.api;

import java.util.Map;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public class SyncAPI {
    public interface AddItem {
        /**
         * The fields go into the form body in declared order, for example
         * item_id=42&item_type=ticket&member_id=7&member_name=Ann&nonmember_id=9.
         */
        @FormUrlEncoded
        @POST("add_item")
        Call<Map<String, Object>> addItemWithSection(@Field("item_id") String item_id, @Field("item_type") String item_type, @Field("member_id") String member_id, @Field("member_name") String member_name, @Field("nonmember_id") String nonmember_id);
    }

    public interface RemoveItem {
        @FormUrlEncoded
        @POST("remove_item")
        Call<Map<String, Object>> removeItemWithSection(@Field("item_id") String item_id, @Field("item_type") String item_type, @Field("member_id") String member_id, @Field("member_name") String member_name, @Field("nonmember_id") String nonmember_id);
    }
}
