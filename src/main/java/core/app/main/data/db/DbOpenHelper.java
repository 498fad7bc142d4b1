/*
 * Opens the greenDAO database under the name it is given; on any change of schema version it
 * creates only the tables not yet present.
 */
package core.app.main.data.db;

import android.content.Context;

import com.quadevik.comic.mvvm.model.bean.dto.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's database ("qhmh.db"); tables are created by DaoMaster.OpenHelper.onCreate.
 */
public class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }

    // A newer schema only adds the tables that are missing; reading history and downloads are kept.
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The true flag makes greenDAO skip tables that already exist, so existing tables keep
        // their columns and rows.
        DaoMaster.createAllTables(db, true);
    }
}
