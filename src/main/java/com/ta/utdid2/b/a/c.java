package com.ta.utdid2.b.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.ta.utdid2.a.a.f;

import java.io.File;
import java.util.Map;

/**
 * 
 * 区分本地、外部SD卡的Preference存储器
 *
 */
public class c {
	private String a = "";
	private String b = "";
	private boolean c = false;
	private boolean d = false;
	private boolean e = false;
	private SharedPreferences a_4 = null;
	private b a_5 = null;
	private SharedPreferences.Editor a_6 = null;
	private b.a a_7 = null;
	private Context mContext = null;
	private d a_8 = null;

	private boolean f_2 = false;

	public c(Context context, String dirName, String fileName, boolean keepTimestamp, boolean primaryOnly) {
		long localTime = 0;
		this.c = keepTimestamp;
		this.f_2 = primaryOnly;
		this.a = fileName;
		this.b = dirName;
		this.mContext = context;
		if (context != null) {
			a_4 = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
			localTime = a_4.getLong("t", 0);
		}
		String mount = null;
		try {
			mount = Environment.getExternalStorageState();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (f.isEmpty(mount)) {
			this.e = false;
			this.d = false;
		} else if (mount.equals("mounted")) {
			this.e = true;
			this.d = true;
		} else if (mount.equals("mounted_ro")) {
			this.e = false;
			this.d = true;
		} else {
			this.e = false;
			this.d = false;
		}
		long externalTime = 0;
		if ((this.d || this.e) && context != null && !f.isEmpty(dirName)) {
			a_8 = this.a(dirName);
			if (a_8 != null) {
				try {
					a_5 = a_8.a(fileName, Context.MODE_PRIVATE);
					externalTime = a_5.getLong("t", 0);
					if (!primaryOnly) {
						if (localTime > externalTime) {
							this.a(a_4, a_5);
							a_5 = a_8.a(fileName, Context.MODE_PRIVATE);
						} else if (localTime < externalTime) {
							this.a(a_5, a_4);
							a_4 = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
						} else if (localTime == externalTime) {
							this.a(a_4, a_5);
							a_5 = a_8.a(fileName, Context.MODE_PRIVATE);
						}
					} else {
						localTime = a_4.getLong("t2", 0);
						try {
							externalTime = a_5.getLong("t2", 0);
							if (localTime < externalTime && localTime > 0) {
								this.a(a_4, a_5);
								a_5 = a_8.a(fileName, Context.MODE_PRIVATE);
							} else if (localTime > externalTime && externalTime > 0) {
								this.a(a_5, a_4);
								a_4 = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
							} else if (localTime == 0 && externalTime > 0) {
								this.a(a_5, a_4);
								a_4 = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
							} else if (externalTime == 0 && localTime > 0) {
								this.a(a_4, a_5);
								a_5 = a_8.a(fileName, Context.MODE_PRIVATE);
							} else if (localTime == externalTime) {
								this.a(a_4, a_5);
								a_5 = a_8.a(fileName, Context.MODE_PRIVATE);
							}
						} catch (Exception e) {

						}
					}
				} catch (Exception e) {

				}
			}
		}
		if ((localTime == externalTime && (localTime != 0 || externalTime != 0)) == false) {
			long nowTick = System.currentTimeMillis();
			if (!this.f_2 || (this.f_2 && localTime == 0 && externalTime == 0)) {
				if (a_4 != null) {
					SharedPreferences.Editor localNativeEditor = a_4.edit();
					localNativeEditor.putLong("t2", nowTick);
					localNativeEditor.commit();
				}
				try {
					if (a_5 != null) {
						b.a externalEditor = a_5.a();
						externalEditor.a("t2", nowTick);
						externalEditor.commit();
					}
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * 使用外部文件存储
	 */
	private d a(String dirName) {
		File externalDir = a_4(dirName);
		if (externalDir != null) {
			this.a_8 = new d(externalDir.getAbsolutePath());
			return this.a_8;
		} else {
			return null;
		}
	}

	/**
	 * 
	 * 获取外部存储器的文件Dir
	 */
	private File a_4(String dirName) {
		File dir = Environment.getExternalStorageDirectory();
		if (dir != null) {
			dir = new File(String.format("%s%s%s", dir.getAbsolutePath(), File.separator, dirName));
			if (dir != null) {
				if (!dir.exists()) {
					dir.mkdirs();
				}
				return dir;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * 将本地的值复制到外部存储
	 */
	private void a(SharedPreferences localPrefs, b externalPrefs) {
		if (localPrefs != null && externalPrefs != null) {
			b.a externalEditor = externalPrefs.a();
			if (externalEditor != null) {
				externalEditor.b();
				Map<String, ?> allValues = localPrefs.getAll();
				for (Map.Entry<String, ?> entry : allValues.entrySet()) {
					String key = entry.getKey();
					Object obj = entry.getValue();
					if (obj instanceof String) {
						externalEditor.a(key, (String) obj);
					} else if (obj instanceof Integer) {
						externalEditor.a(key, ((Integer) obj).intValue());
					} else if (obj instanceof Long) {
						externalEditor.a(key, ((Long) obj).longValue());
					} else if (obj instanceof Float) {
						externalEditor.a(key, ((Float) obj).floatValue());
					} else if (obj instanceof Boolean) {
						externalEditor.a(key, ((Boolean) obj).booleanValue());
					}
				}
				externalEditor.commit();
			}
		}
	}

	/**
	 * 将外部存储的值复制到本地
	 */
	private void a(b externalPrefs, SharedPreferences localPrefs) {
		if (externalPrefs != null && localPrefs != null) {
			SharedPreferences.Editor localEditor = localPrefs.edit();
			if (localEditor != null) {
				localEditor.clear();
				Map<String, ?> allValues = externalPrefs.getAll();
				for (Map.Entry<String, ?> entry : allValues.entrySet()) {
					String key = entry.getKey();
					Object obj = entry.getValue();
					if (obj instanceof String) {
						localEditor.putString(key, (String) obj);
					} else if (obj instanceof Integer) {
						localEditor.putInt(key, (Integer) obj);
					} else if (obj instanceof Long) {
						localEditor.putLong(key, (Long) obj);
					} else if (obj instanceof Float) {
						localEditor.putFloat(key, (Float) obj);
					} else if (obj instanceof Boolean) {
						localEditor.putBoolean(key, (Boolean) obj);
					}
				}
				localEditor.commit();
			}
		}
	}

	/**
	 * 检查外部存储，结果为false时重新提交
	 */
	private boolean b() {
		if (this.a_5 != null) {
			boolean ret = this.a_5.a_4();
			if (!ret) {
				this.commit();
			}
			return ret;
		} else {
			return false;
		}
	}

	// 按需创建本地和外部的编辑器
	private void b_4() {
		if (a_6 == null && a_4 != null) {
			a_6 = a_4.edit();
		}
		if (this.e && this.a_7 == null && this.a_5 != null) {
			this.a_7 = this.a_5.a();
		}
		this.b();
	}

	/**
	 * 设置字符串型键值对
	 */
	public void putString(String key, String value) {
		if (f.isEmpty(key) == false && !key.equals("t")) {
			this.b_4();
			if (this.a_6 != null) {
				this.a_6.putString(key, value);
			}
			if (this.a_7 != null) {
				this.a_7.a(key, value);
			}
		}
	}

	/**
	 * 删除字符串型键值对
	 */
	public void remove(String key) {
		if (f.isEmpty(key) == false && !key.equals("t")) {
			this.b_4();
			if (this.a_6 != null) {
				this.a_6.remove(key);
			}
			if (this.a_7 != null) {
				this.a_7.a(key);
			}
		}
	}

	/**
	 * 将键值对数据提交到存储
	 */
	public boolean commit() {
		long ts = System.currentTimeMillis();
		boolean ret = true;
		if (this.a_6 != null) {
			if (!this.f_2 && this.a_4 != null) {
				this.a_6.putLong("t", ts);
			}
			if (!this.a_6.commit()) {
				ret = false;
			}
		}
		if (this.a_4 != null && mContext != null) {
			a_4 = mContext.getSharedPreferences(this.a, Context.MODE_PRIVATE);
		}
		String mount = null;
		try {
			mount = Environment.getExternalStorageState();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!f.isEmpty(mount)) {
			if (mount.equals("mounted")) {
				if (this.a_5 == null) {
					d externalStore = this.a(this.b);
					if (externalStore != null) {
						this.a_5 = externalStore.a(this.a, Context.MODE_PRIVATE);
						if (!this.f_2 || this.a_5.getLong("t2", 0) == 0) {
							this.a(a_4, this.a_5);
						} else {
							this.a(a_5, a_4);
						}
						this.a_7 = this.a_5.a();
					}
				} else {
					if (this.a_7 != null) {
						if (!this.a_7.commit()) {
							ret = false;
						}
					}
				}
			}
			if (mount.equals("mounted") || (mount.equals("mounted_ro") && this.a_5 != null)) {
				try {
					if (this.a_8 != null) {
						this.a_5 = this.a_8.a(this.a, Context.MODE_PRIVATE);
					}
				} catch (Exception e) {

				}
			}
		}
		return ret;
	}

	/**
	 * 获取字符串型键值对
	 */
	public String getString(String key) {
		this.b();
		if (this.a_4 != null) {
			String ret = this.a_4.getString(key, "");
			if (!f.isEmpty(ret)) {
				return ret;
			}
		}
		if (this.a_5 != null) {
			return this.a_5.getString(key, "");
		} else {
			return "";
		}
	}

}
