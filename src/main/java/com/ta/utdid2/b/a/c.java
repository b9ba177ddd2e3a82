/*
 * Keeps one set of key-value pairs in two places and keeps them matched: the app's private
 * SharedPreferences, and a second store opened through a d built on a directory under external
 * storage. The constructor compares the saved stamps, "t", or "t2" when primaryOnly is set, and
 * copies the whole content from one side to the other. putString and remove queue changes on an
 * editor for each side, and those changes take effect only when commit runs. commit also stamps
 * "t" and reopens both sides. getString reads the local side first and falls back to the external
 * one.
 */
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
	private String fileName = "";
	private String dirName = "";
	private boolean keepTimestamp = false;
	private boolean externalReadable = false;
	private boolean externalWritable = false;
	private SharedPreferences localPrefs = null;
	private b externalPrefs = null;
	/**
	 * Both editors are created lazily by prepareEditors and reused until commit; the external one
	 * is created only if external storage was writable at construction.
	 */
	private SharedPreferences.Editor localEditor = null;
	private b.a externalEditor = null;
	private Context mContext = null;
	private d externalStoreDir = null;

	private boolean primaryOnly = false;

	public c(Context context, String dirName, String fileName, boolean keepTimestamp, boolean primaryOnly) {
		long localTime = 0;
		this.keepTimestamp = keepTimestamp;
		this.primaryOnly = primaryOnly;
		this.fileName = fileName;
		this.dirName = dirName;
		this.mContext = context;
		if (context != null) {
			localPrefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
			// commit writes "t" on each save when primaryOnly is off, so whichever side has the
			// larger "t" was saved last.
			localTime = localPrefs.getLong("t", 0);
		}
		String mount = null;
		try {
			mount = Environment.getExternalStorageState();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// MEDIA_MOUNTED makes external storage readable and writable, MEDIA_MOUNTED_READ_ONLY
		// makes it readable only, and any other state makes it neither.
		if (f.isEmpty(mount)) {
			this.externalWritable = false;
			this.externalReadable = false;
		} else if (mount.equals(Environment.MEDIA_MOUNTED)) {
			this.externalWritable = true;
			this.externalReadable = true;
		} else if (mount.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
			this.externalWritable = false;
			this.externalReadable = true;
		} else {
			this.externalWritable = false;
			this.externalReadable = false;
		}
		long externalTime = 0;
		if ((this.externalReadable || this.externalWritable) && context != null && !f.isEmpty(dirName)) {
			externalStoreDir = this.openExternalStoreDir(dirName);
			if (externalStoreDir != null) {
				try {
					externalPrefs = externalStoreDir.a(fileName, Context.MODE_PRIVATE);
					externalTime = externalPrefs.getLong("t", 0);
					if (!primaryOnly) {
						// Newer local data, or equal stamps, push the local content outward, and
						// newer external data is pulled in. Example: local t=500 and external
						// t=300 copies local to external. The target side is reopened after each
						// copy.
						if (localTime > externalTime) {
							this.copyLocalToExternal(localPrefs, externalPrefs);
							externalPrefs = externalStoreDir.a(fileName, Context.MODE_PRIVATE);
						} else if (localTime < externalTime) {
							this.copyExternalToLocal(externalPrefs, localPrefs);
							localPrefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
						} else if (localTime == externalTime) {
							this.copyLocalToExternal(localPrefs, externalPrefs);
							externalPrefs = externalStoreDir.a(fileName, Context.MODE_PRIVATE);
						}
					} else {
						// From here on, localTime and externalTime hold "t2" values, and the
						// stamping check at the end of the constructor compares those.
						localTime = localPrefs.getLong("t2", 0);
						try {
							externalTime = externalPrefs.getLong("t2", 0);
							if (localTime < externalTime && localTime > 0) {
								this.copyLocalToExternal(localPrefs, externalPrefs);
								externalPrefs = externalStoreDir.a(fileName, Context.MODE_PRIVATE);
							} else if (localTime > externalTime && externalTime > 0) {
								this.copyExternalToLocal(externalPrefs, localPrefs);
								localPrefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
							} else if (localTime == 0 && externalTime > 0) {
								this.copyExternalToLocal(externalPrefs, localPrefs);
								localPrefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
							} else if (externalTime == 0 && localTime > 0) {
								this.copyLocalToExternal(localPrefs, externalPrefs);
								externalPrefs = externalStoreDir.a(fileName, Context.MODE_PRIVATE);
							} else if (localTime == externalTime) {
								this.copyLocalToExternal(localPrefs, externalPrefs);
								externalPrefs = externalStoreDir.a(fileName, Context.MODE_PRIVATE);
							}
						} catch (Exception e) {

						}
					}
				} catch (Exception e) {

				}
			}
		}
		// Runs unless both stamps are equal and nonzero. Example: a fresh install with 0 and 0
		// writes the current time as "t2" on both sides, while 700 and 700 skip this.
		if ((localTime == externalTime && (localTime != 0 || externalTime != 0)) == false) {
			long nowTick = System.currentTimeMillis();
			// With primaryOnly set, stamping happens only when both stamps are 0, so an existing
			// "t2" is left as it is.
			if (!this.primaryOnly || (this.primaryOnly && localTime == 0 && externalTime == 0)) {
				if (localPrefs != null) {
					SharedPreferences.Editor localNativeEditor = localPrefs.edit();
					localNativeEditor.putLong("t2", nowTick);
					localNativeEditor.commit();
				}
				try {
					if (externalPrefs != null) {
						b.a externalEditor = externalPrefs.a();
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
	private d openExternalStoreDir(String dirName) {
		File externalDir = getExternalDir(dirName);
		if (externalDir != null) {
			// Also caches the d in externalStoreDir, which commit reuses to reopen the external
			// store.
			this.externalStoreDir = new d(externalDir.getAbsolutePath());
			return this.externalStoreDir;
		} else {
			return null;
		}
	}

	/**
	 * 
	 * 获取外部存储器的文件Dir
	 */
	private File getExternalDir(String dirName) {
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
	private void copyLocalToExternal(SharedPreferences localPrefs, b externalPrefs) {
		if (localPrefs != null && externalPrefs != null) {
			b.a externalEditor = externalPrefs.a();
			if (externalEditor != null) {
				externalEditor.b();
				// The stamp keys "t" and "t2" are copied like any other key, so after a copy both
				// sides report the same stamps. Only String, Integer, Long, Float and Boolean
				// values are carried over.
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
	private void copyExternalToLocal(b externalPrefs, SharedPreferences localPrefs) {
		if (externalPrefs != null && localPrefs != null) {
			SharedPreferences.Editor localEditor = localPrefs.edit();
			if (localEditor != null) {
				// The target is cleared before it is refilled, so after the commit it holds only
				// the keys copied from the source.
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
	private boolean checkExternalStore() {
		// When isReadable returns false, commit is run, which flushes pending edits and reopens
		// the external store; the returned value is still the result from before the commit.
		if (this.externalPrefs != null) {
			boolean ret = this.externalPrefs.isReadable();
			if (!ret) {
				this.commit();
			}
			return ret;
		} else {
			return false;
		}
	}

	// 按需创建本地和外部的编辑器
	private void prepareEditors() {
		if (localEditor == null && localPrefs != null) {
			localEditor = localPrefs.edit();
		}
		if (this.externalWritable && this.externalEditor == null && this.externalPrefs != null) {
			this.externalEditor = this.externalPrefs.a();
		}
		// Because this check can trigger commit, edits already queued in the editors may be saved
		// here.
		this.checkExternalStore();
	}

	/**
	 * 设置字符串型键值对
	 */
	public void putString(String key, String value) {
		// Keys that f.isEmpty flags are ignored, and so is "t", which commit uses as its save
		// stamp; changes stay queued until commit.
		if (f.isEmpty(key) == false && !key.equals("t")) {
			this.prepareEditors();
			if (this.localEditor != null) {
				this.localEditor.putString(key, value);
			}
			if (this.externalEditor != null) {
				this.externalEditor.a(key, value);
			}
		}
	}

	/**
	 * 删除字符串型键值对
	 */
	public void remove(String key) {
		if (f.isEmpty(key) == false && !key.equals("t")) {
			this.prepareEditors();
			if (this.localEditor != null) {
				this.localEditor.remove(key);
			}
			if (this.externalEditor != null) {
				this.externalEditor.a(key);
			}
		}
	}

	/**
	 * 将键值对数据提交到存储
	 */
	public boolean commit() {
		long ts = System.currentTimeMillis();
		boolean ret = true;
		if (this.localEditor != null) {
			if (!this.primaryOnly && this.localPrefs != null) {
				// A later instance's constructor compares this stamp with the external one to
				// choose the copy direction.
				this.localEditor.putLong("t", ts);
			}
			if (!this.localEditor.commit()) {
				ret = false;
			}
		}
		if (this.localPrefs != null && mContext != null) {
			// Reopened after the commit so that getString reads the saved state.
			localPrefs = mContext.getSharedPreferences(this.fileName, Context.MODE_PRIVATE);
		}
		String mount = null;
		try {
			mount = Environment.getExternalStorageState();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!f.isEmpty(mount)) {
			if (mount.equals(Environment.MEDIA_MOUNTED)) {
				// If external storage was not open at construction but is mounted now, it is
				// opened here. It is filled from the local data, or, in primaryOnly mode when it
				// already has a "t2" stamp, its content is copied into local instead. A new
				// external editor is then kept for later writes.
				if (this.externalPrefs == null) {
					d externalStore = this.openExternalStoreDir(this.dirName);
					if (externalStore != null) {
						this.externalPrefs = externalStore.a(this.fileName, Context.MODE_PRIVATE);
						if (!this.primaryOnly || this.externalPrefs.getLong("t2", 0) == 0) {
							this.copyLocalToExternal(localPrefs, this.externalPrefs);
						} else {
							this.copyExternalToLocal(externalPrefs, localPrefs);
						}
						this.externalEditor = this.externalPrefs.a();
					}
				} else {
					if (this.externalEditor != null) {
						if (!this.externalEditor.commit()) {
							ret = false;
						}
					}
				}
			}
			// Reopens the external store from the cached d so the field reflects what was written;
			// any exception here is swallowed and does not change ret.
			if (mount.equals(Environment.MEDIA_MOUNTED) || (mount.equals(Environment.MEDIA_MOUNTED_READ_ONLY) && this.externalPrefs != null)) {
				try {
					if (this.externalStoreDir != null) {
						this.externalPrefs = this.externalStoreDir.a(this.fileName, Context.MODE_PRIVATE);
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
		this.checkExternalStore();
		if (this.localPrefs != null) {
			// Local data is checked first. If f.isEmpty flags the local value, the external store
			// is asked, and when there is no external store the result is "" rather than null.
			String ret = this.localPrefs.getString(key, "");
			if (!f.isEmpty(ret)) {
				return ret;
			}
		}
		if (this.externalPrefs != null) {
			return this.externalPrefs.getString(key, "");
		} else {
			return "";
		}
	}

}
