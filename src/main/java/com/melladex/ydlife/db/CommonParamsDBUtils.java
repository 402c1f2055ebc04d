/*
 * Stores the CommonParameterBean record in SQLite through ORMLite. The DAO is a static field
 * filled by the first constructor call and reused by every later instance. Writes can first empty
 * the table, and reads return the first row. Both SQLException kinds are caught and printed,
 * leaving a null result.
 */
package com.melladex.ydlife.db;

import android.content.Context;
import android.database.SQLException;

import com.melladex.ydlife.model.CommonParameterBean;
import com.melladex.ydlife.utils.LogUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.List;

public class CommonParamsDBUtils {
	private DBHelper dbHelper;
	/**
	 * Shared by all instances; once it is set, later constructors skip building a DBHelper, so
	 * their dbHelper stays null.
	 */
	public static Dao<CommonParameterBean, Integer> dao = null;

	public CommonParamsDBUtils(Context context) {
		if (dao == null) {
			dbHelper = new DBHelper(context);
			try {
				dao = dbHelper.getDao(CommonParameterBean.class);
			} catch (SQLException e) {
				e.printStackTrace();
			} catch (java.sql.SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 创建或修改公共参数
	 * 
	 * @param isClear
	 * @param commonParameterBean
	 * @return
	 */
	public Dao.CreateOrUpdateStatus commonParmeterCreateUpdate(
			boolean isClear, CommonParameterBean commonParameterBean) {
		Dao.CreateOrUpdateStatus sortsOrUpdateStatus = null;
		try {
			// With isClear true the table is emptied first, so after the write it holds only this
			// bean.
			if (isClear) {
				// 删除整张表数，进行插入、修改操作
				DeleteBuilder<CommonParameterBean, Integer> deleteBuilder = dao
						.deleteBuilder();
				deleteBuilder.delete();
			}

			sortsOrUpdateStatus = dao.createOrUpdate(commonParameterBean);

			List<CommonParameterBean> list = dao.queryForAll();
			if (list != null && list.size() > 0) {
				LogUtil.showPrint("list.size0" + list.size());
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
		// Null when either the delete or the write throws.
		return sortsOrUpdateStatus;

	}

	public CommonParameterBean getDbData() {
		CommonParameterBean commonParameterBean = null;
		try {
			List<CommonParameterBean> list = dao.queryForAll();
			if (list != null && list.size() > 0) {
				// Only the first row is returned; the result is null when the table is empty or
				// the query fails.
				commonParameterBean = list.get(0);
			}
		} catch (SQLException e) {
			LogUtil.showPrint("getDbUserDataSQLException");
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
		return commonParameterBean;
	}
}
