/*
 * Keeps one shared Controller, created when the class loads, that holds the current user in memory
 * and a settings store built from the application context. Its Auth object reads that same user
 * field, so its login checks and lookups reflect the last setUser call. Purchase state is passed
 * straight through to settings.
 */
package ru.fenranor.lingo.app;

import android.support.annotation.Nullable;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.app.dao.Users;

public class Controller {

	private static final String TAG = Controller.class.toString();
	private final static Controller instance = new Controller();
	public final Auth auth = new Auth();

	@Nullable
	private Users user;

	private Settings       settings = new SharedPreferencesSettings( LingoApp.getContext() );

	private Controller() {
	}

	public static Controller getInstance() {
		return instance;
	}

	public Settings getSettings() {
		return settings;
	}


	public class Auth implements IAuth<Users> {

		@Override
		public boolean isLoggedIn() {
			// A missing user and a user whose id is -1 both count as logged out.
			return user != null && user.getId() != -1;
		}

		@Override
		public long getUserId() {
			if( !isLoggedIn() )
				return -1;
			return user.getId();
		}

		@Override
		public boolean isRegistered() {
			return isLoggedIn() && getUserId() != -1;
		}

		@Override
		public Users getByServerID(long aServerID) {
			return getUser(aServerID);
		}

		@Override
		public Users getUser(long aUserId) {
			// Returns the stored user whatever id is passed, so getByServerID and getUser() give
			// the same result.
			return user;
		}

		@Nullable
		@Override
		public Users getUser() {
			return getUser( settings.getUserId() );
		}


		@Override
		public String hash(Users u) {
			if( !isLoggedIn() )
				return "";
			return Utils.md5(u.getId() + "salt1" + "2");
		}
	} //Auth


	public void setPurchased( boolean aPurchased ) {
		settings.setPurchased(aPurchased);
	}

	public boolean isPurchased() {
		return settings.isPurchased();
	}

	public Users getUser() {
		return user;
	}

	public void setUser(Users aUser) {
		user = aUser;
	}
}
