/*
 * Opens the app's ORMLite database file and defines its three tables: UserBean,
 * CommonParameterBean and DrugGoodBean. A version change drops all three tables and recreates
 * them, so stored rows do not survive an upgrade. SQL errors in either step are swallowed.
 */
package com.melladex.ydlife.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.melladex.ydlife.model.CommonParameterBean;
import com.melladex.ydlife.model.DrugGoodBean;
import com.melladex.ydlife.model.UserBean;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * SQLIte数据库帮助类
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {

	// 数据库名
	private static final String DATABASE_NAME = "yida.db";
	// 数据库版本
	private static final int DATABASE_VERSION = 1;

	private final String TAG = "DBHelper";

	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * 首次创建数据库时建表
	 */
	@Override
	public void onCreate(SQLiteDatabase sqlitedb, ConnectionSource connectionSource) {

		try {
			// A failure here is discarded and skips the remaining createTable calls in this block.
			TableUtils.createTable(connectionSource, UserBean.class);

			TableUtils.createTable(connectionSource, CommonParameterBean.class);

			TableUtils.createTable(connectionSource, DrugGoodBean.class);

		} catch (SQLException e) {
		}
	}

	/**
	 * 数据库版本升级时，删除旧表并重新建表
	 */
	@Override
	public void onUpgrade(SQLiteDatabase sqlitedb, ConnectionSource connectionSource, int oldVersion, int newVersion) {

		// The true argument ignores drop errors, such as a missing table, before onCreate rebuilds
		// all three tables; data is lost on any version change.
		try {
			TableUtils.dropTable(connectionSource, UserBean.class, true);

			TableUtils.dropTable(connectionSource, CommonParameterBean.class, true);

			TableUtils.dropTable(connectionSource, DrugGoodBean.class, true);

			onCreate(sqlitedb, connectionSource);
		} catch (SQLException e) {
		}
	}
}
