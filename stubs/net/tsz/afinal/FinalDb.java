// Stand-in for afinal's FinalDb (afinal is not served): stores plain objects in Android's SQLite,
// one table a class, one column a field. The key is the field marked @Id, else the field named id;
// an int key is given by the database.
package net.tsz.afinal;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import net.tsz.afinal.annotation.sqlite.Id;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FinalDb {
	private final SQLiteDatabase db;

	private FinalDb(SQLiteDatabase db){
		this.db = db;
	}

	public static FinalDb create(Context context, String dbName){
		return new FinalDb(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
	}

	public void save(Object entity){
		Field key = key(entity.getClass());
		boolean auto = key.getType() == int.class;
		List<String> names = new ArrayList<String>();
		List<Object> values = new ArrayList<Object>();
		for(Field f : fields(entity.getClass())){
			if(!(auto && f.equals(key))){
				names.add(f.getName());
				values.add(get(f, entity));
			}
		}
		SQLiteStatement st = db.compileStatement("INSERT INTO " + table(entity.getClass()) + " (" + String.join(",", names)
				+ ") VALUES (" + String.join(",", Collections.nCopies(names.size(), "?")) + ")");
		for(int i = 0; i < values.size(); i++){
			// save writes the generated int key back into the entity, unlike afinal's save, which
			// only inserts and leaves that to saveBindId.
			DatabaseUtils.bindObjectToProgram(st, i + 1, values.get(i));
		}
		long rowId = st.executeInsert();
		st.close();
		if(auto){
			set(key, entity, (int) rowId);
		}
	}

	public void update(Object entity){
		Field key = key(entity.getClass());
		List<String> sets = new ArrayList<String>();
		List<Object> values = new ArrayList<Object>();
		for(Field f : fields(entity.getClass())){
			if(!f.equals(key)){
				sets.add(f.getName() + "=?");
				values.add(get(f, entity));
			}
		}
		values.add(get(key, entity));
		db.execSQL("UPDATE " + table(entity.getClass()) + " SET " + String.join(",", sets) + " WHERE " + key.getName() + "=?", values.toArray());
	}

	public void delete(Object entity){
		Field key = key(entity.getClass());
		db.execSQL("DELETE FROM " + table(entity.getClass()) + " WHERE " + key.getName() + "=?", new Object[] { get(key, entity) });
	}

	public <T> List<T> findAll(Class<T> clazz){
		return query(clazz, "SELECT * FROM " + table(clazz), null);
	}

	public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere){
		return query(clazz, "SELECT * FROM " + table(clazz) + " WHERE " + strWhere, null);
	}

	public <T> T findById(Object id, Class<T> clazz){
		List<T> list = query(clazz, "SELECT * FROM " + table(clazz) + " WHERE " + key(clazz).getName() + "=?", new String[] { String.valueOf(id) });
		return list.isEmpty() ? null : list.get(0);
	}

	private <T> List<T> query(Class<T> clazz, String sql, String[] args){
		List<T> list = new ArrayList<T>();
		Cursor cursor = db.rawQuery(sql, args);
		try{
			while(cursor.moveToNext()){
				T entity = clazz.getDeclaredConstructor().newInstance();
				for(Field f : fields(clazz)){
					int i = cursor.getColumnIndexOrThrow(f.getName());
					Class<?> type = f.getType();
					if(cursor.isNull(i)){
						continue;
					}else if(type == int.class){
						f.setInt(entity, cursor.getInt(i));
					}else if(type == long.class){
						f.setLong(entity, cursor.getLong(i));
					}else if(type == double.class){
						f.setDouble(entity, cursor.getDouble(i));
					}else if(type == boolean.class){
						f.setBoolean(entity, cursor.getInt(i) != 0);
					}else{
						// Every field type other than int, long, double or boolean is read back as
						// a string, whereas afinal also maps types such as Date.
						f.set(entity, cursor.getString(i));
					}
				}
				list.add(entity);
			}
		}catch(ReflectiveOperationException e){
			throw new IllegalStateException(e);
		}finally{
			cursor.close();
		}
		return list;
	}

	private String table(Class<?> clazz){
		String table = clazz.getName().replace('.', '_');
		Field key = key(clazz);
		List<String> columns = new ArrayList<String>();
		for(Field f : fields(clazz)){
			Class<?> type = f.getType();
			String column = f.getName() + (type == int.class || type == long.class || type == boolean.class ? " INTEGER"
					: type == double.class ? " REAL" : " TEXT");
			columns.add(f.equals(key) ? column + (type == int.class ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY") : column);
		}
		db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + String.join(",", columns) + ")");
		return table;
	}

	private static Field key(Class<?> clazz){
		Field named = null;
		for(Field f : fields(clazz)){
			if(f.isAnnotationPresent(Id.class)){
				return f;
			}
			if(f.getName().equals("id")){
				named = f;
			}
		}
		if(named == null){
			throw new IllegalArgumentException(clazz.getName() + " has no key");
		}
		return named;
	}

	private static List<Field> fields(Class<?> clazz){
		List<Field> list = new ArrayList<Field>();
		for(Field f : clazz.getDeclaredFields()){
			if(!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && !f.isSynthetic()){
				f.setAccessible(true);
				list.add(f);
			}
		}
		return list;
	}

	private static Object get(Field f, Object entity){
		try{
			return f.get(entity);
		}catch(IllegalAccessException e){
			throw new IllegalStateException(e);
		}
	}

	private static void set(Field f, Object entity, int value){
		try{
			f.setInt(entity, value);
		}catch(IllegalAccessException e){
			throw new IllegalStateException(e);
		}
	}
}
