/*
 * Sends add and remove requests for an item to a remote sync endpoint through Retrofit and reports
 * only failures to the user. Both methods build a fresh Retrofit client against BASE_URL with a
 * Gson converter, create the matching SyncAPI interface, and enqueue the call so it runs
 * asynchronously. Failures surface as a short toast that uses this activity as its context.
 */
package com.velnotra.saltlakecomiccon.utils;

import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.velnotra.saltlakecomiccon.api.SyncAPI;

import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;

public class Sync extends AppCompatActivity {
    /**
     * Read once at class load from the sync.base_url system property, falling back to the built-in
     * host when the property is unset.
     */
    private static final String BASE_URL = System.getProperty("sync.base_url", "https://purchase.example");

    public void addItem(String item_type, String item_id, String member_id, String member_name, String nonmember_id) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        SyncAPI.AddItem itemInterface = retrofit.create(SyncAPI.AddItem.class);
        // Arguments are passed in a different order from this method's parameters, with item_id
        // first and then item_type.
        Call<Map<String, Object>> call = itemInterface.addItemWithSection(item_id, item_type, member_id, member_name, nonmember_id);
        call.enqueue(new Callback<Map<String, Object>>() {
            @Override
            public void onResponse(final Response<Map<String, Object>> response, Retrofit retrofit) {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onFailure(Throwable t) {
                // Called when the request could not complete; the toast needs this activity as a
                // live context to show.
                Toast.makeText(Sync.this, "Adding the item failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void removeItem(String item_type, String item_id, String member_id, String member_name, String nonmember_id) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        SyncAPI.RemoveItem itemInterface = retrofit.create(SyncAPI.RemoveItem.class);
        // Uses the same argument order as addItem, with item_id ahead of item_type.
        Call<Map<String, Object>> call = itemInterface.removeItemWithSection(item_id, item_type, member_id, member_name, nonmember_id);
        call.enqueue(new Callback<Map<String, Object>>() {
            @Override
            public void onResponse(final Response<Map<String, Object>> response, Retrofit retrofit) {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onFailure(Throwable t) {
                Toast.makeText(Sync.this, "Removing the item failed", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
