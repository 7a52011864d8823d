/*
 * Defines a Binder interface that reports package events: a package added or removed by name, and
 * a package changed or its status changed as an int plus a string. Callers get an instance from
 * Stub.asInterface. It returns the local object when the binder lives in the same process, and
 * otherwise wraps the binder in Proxy2. Proxy2 writes the interface token and the arguments into a
 * Parcel and sends a synchronous transaction. On the receiving side, Stub.onTransact checks the
 * token, reads the arguments back in the same order and calls the subclass's methods. A
 * process-wide default implementation, set once, serves calls that the remote side does not
 * handle.
 */
package app.intent.observer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

// Package observer binder interface
public interface PackageObserver extends IInterface {
	
	// NoOpPackageObserver
	class NoOpPackageObserver implements PackageObserver {

		/**
		 * Every callback of NoOpPackageObserver ignores its arguments and returns at once, so it
		 * can fill the place of an observer where no events need handling.
		 */
		@Override
		public void onPackageAdded(String s) throws RemoteException {

		}

		@Override
		public IBinder asBinder() {
			// No binder backs this object, so it has nothing to hand to another process.
			return null;
		}

		@Override
		public void onPackageStatusChanged(int uid, String action) throws RemoteException {

		}

		@Override
		public void onPackageChanged(int uid, String packageName) throws RemoteException {

		}

		@Override
		public void onPackageRemoved(String s) throws RemoteException {

		}
	}
	
	// onPackageAdded
	void onPackageAdded(String packageName) throws RemoteException;
	
	// onPackageStatusChanged
	void onPackageStatusChanged(int uid, String action) throws RemoteException;
	
	// onPackageChanged
	void onPackageChanged(int uid, String packageName) throws RemoteException;
	
	// onPackageRemoved
	void onPackageRemoved(String packageName) throws RemoteException;
	
	// Stub Component
	abstract class Stub extends Binder implements PackageObserver {
		
		// DESCRIPTOR
		public static final String DESCRIPTOR = "com.telsalor.appguard.server.interfaces.IPackageObserver";
		
		// Interface Transaction Indexes
		public static final int TRANSACTION_onPackageAdded = (FIRST_CALL_TRANSACTION + 0);
		/**
		 * Codes run from FIRST_CALL_TRANSACTION + 0 for onPackageAdded to + 3 for
		 * onPackageStatusChanged. Both ends must use the same numbering, because onTransact picks
		 * the method only by this code.
		 */
		public static final int TRANSACTION_onPackageRemoved = (FIRST_CALL_TRANSACTION + 1);
		public static final int TRANSACTION_onPackageChanged = (FIRST_CALL_TRANSACTION + 2);
		public static final int TRANSACTION_onPackageStatusChanged = (FIRST_CALL_TRANSACTION + 3);
		
		// Proxy Component
		public static class Proxy2 implements PackageObserver {
			
			// Remote
			public IBinder mRemote;
			
			// Proxy2
			public Proxy2(IBinder remote) {
				
				// Set Remote
				mRemote = remote;
			}
			
			// asBinder
			@Override
			public IBinder asBinder() {
				
				// Return Remote
				return mRemote;
			}
			
			// getInterfaceDescriptor
			public String getInterfaceDescriptor() {
				
				// Return Descriptor
				return DESCRIPTOR;
			}
			
			// onPackageAdded
			@Override
			public void onPackageAdded(String packageName) throws RemoteException {
				
				// Data Parcel
				android.os.Parcel $data = android.os.Parcel.obtain();
				
				// Reply Parcel
				android.os.Parcel $reply = android.os.Parcel.obtain();
				
				// Try Transaction
				try {
					
					// Write Data
					$data.writeInterfaceToken(DESCRIPTOR);
					// The interface token must come first, because the receiver's enforceInterface
					// reads it before any argument. The package name follows as the only payload.
					$data.writeString(packageName);
					
					// Transact
					boolean $status = mRemote.transact(TRANSACTION_onPackageAdded, $data, $reply, 0);
					// transact returns false when the remote side did not handle the code. In that
					// case, if a default implementation is registered, the call is served locally
					// and the empty reply is never read. Flags 0 makes the call synchronous, so
					// transact blocks until the remote method returns.
					if (!$status && getDefaultImpl() != null) {
						getDefaultImpl().onPackageAdded(packageName);
						return;
					}
					
					// Read Exception
					$reply.readException();
				} finally {
					
					// Recycle Parcels
					$reply.recycle(); $data.recycle();
				}
			}
			
			// onPackageRemoved
			@Override
			public void onPackageRemoved(String packageName) throws RemoteException {
				
				// Data Parcel
				android.os.Parcel $data = android.os.Parcel.obtain();
				
				// Reply Parcel
				android.os.Parcel $reply = android.os.Parcel.obtain();
				
				// Try Transaction
				try {
					
					// Write Data
					$data.writeInterfaceToken(DESCRIPTOR);
					// The layout matches onPackageAdded, the token and then the package name, and
					// is read back by the TRANSACTION_onPackageRemoved case.
					$data.writeString(packageName);
					
					// Transact
					boolean $status = mRemote.transact(TRANSACTION_onPackageRemoved, $data, $reply, 0);
					if (!$status && getDefaultImpl() != null) {
						getDefaultImpl().onPackageRemoved(packageName);
						return;
					}
					
					// Read Exception
					$reply.readException();
				} finally {
					
					// Recycle Parcels
					$reply.recycle(); $data.recycle();
				}
			}
			
			// onPackageChanged
			@Override
			public void onPackageChanged(int uid, String packageName) throws RemoteException {
				
				// Data Parcel
				android.os.Parcel $data = android.os.Parcel.obtain();
				
				// Reply Parcel
				android.os.Parcel $reply = android.os.Parcel.obtain();
				
				// Try Transaction
				try {
					
					// Write Data
					$data.writeInterfaceToken(DESCRIPTOR);
					// The int is written before the string because onTransact calls readInt and
					// then readString. Swapping these two writes would misread both values.
					$data.writeInt(uid);
					$data.writeString(packageName);
					
					// Transact
					boolean $status = mRemote.transact(TRANSACTION_onPackageChanged, $data, $reply, 0);
					if (!$status && getDefaultImpl() != null) {
						getDefaultImpl().onPackageChanged(uid, packageName);
						return;
					}
					
					// Read Exception
					$reply.readException();
				} finally {
					
					// Recycle Parcels
					$reply.recycle(); $data.recycle();
				}
			}
			
			// onPackageStatusChanged
			@Override
			public void onPackageStatusChanged(int statusCode, String packageName) throws RemoteException {
				
				// Data Parcel
				android.os.Parcel $data = android.os.Parcel.obtain();
				
				// Reply Parcel
				android.os.Parcel $reply = android.os.Parcel.obtain();
				
				// Try Transaction
				try {
					
					// Write Data
					$data.writeInterfaceToken(DESCRIPTOR);
					// The int goes first and the string second. This matches the readInt then
					// readString order of the TRANSACTION_onPackageStatusChanged case, which
					// passes them on to the implementation in the same positions.
					$data.writeInt(statusCode);
					$data.writeString(packageName);
					
					// Transact
					boolean $status = mRemote.transact(TRANSACTION_onPackageStatusChanged, $data, $reply, 0);
					if (!$status && getDefaultImpl() != null) {
						getDefaultImpl().onPackageStatusChanged(statusCode, packageName);
						return;
					}
					
					// Read Exception
					$reply.readException();
				} finally {
					
					// Recycle Parcels
					$reply.recycle(); $data.recycle();
				}
			}
			
			// sDefaultImpl
			public static PackageObserver sDefaultImpl;
		}
		
		// Stub
		public Stub() {
			
			// Attach Interface
			attachInterface(this, DESCRIPTOR);
		}
		
		// Interface asBinder
		@Override
		public IBinder asBinder() {
			
			// Return Binder
			return this;
		}
		
		// asInterface
		public static PackageObserver asInterface(IBinder $binder) {
			
			// Check binder
			if (($binder == null)) {
				
				// Return null
				return null;
			}
			
			// Query Local Interface
			android.os.IInterface $localInterface = $binder.queryLocalInterface(DESCRIPTOR);
			// A local binder returns its owner from queryLocalInterface, so a caller in the same
			// process gets the Stub itself and its calls skip parceling. Any other binder is
			// wrapped in a new Proxy2 on each call.
			if (($localInterface != null) && ($localInterface instanceof PackageObserver))
				return (PackageObserver) $localInterface;
			
			// Return New Proxy2
			return new Proxy2($binder);
		}
		
		// getDefaultImpl
		public static PackageObserver getDefaultImpl() {
			
			// Return sDefaultImpl
			return Proxy2.sDefaultImpl;
		}
		
		// setDefaultImpl
		public static boolean setDefaultImpl(PackageObserver impl) {
			
			// Check Default Impl
			if (Proxy2.sDefaultImpl != null) {
				// The default implementation is shared by every Proxy2 and can be written only
				// once. A second registration throws, even with the same object, and passing null
				// while none is set just returns false.
				throw new IllegalStateException("setDefaultImpl() called twice");
			} else if ((impl != null)) {
				
				// Set Default Impl
				Proxy2.sDefaultImpl = impl;
				return true;
			}
			
			// Return False
			return false;
		}
		
		// onTransact
		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
			
			// Descriptor
			String descriptor = DESCRIPTOR;
			
			// Handles Code
			switch (code) {
			// The descriptor query answers with DESCRIPTOR and, unlike the method codes, reads
			// nothing from data.
			case INTERFACE_TRANSACTION: {
				
				// Write String
				reply.writeString(descriptor);
				return true;
			}
			// Each method case first runs enforceInterface, which throws if the caller's token
			// differs from DESCRIPTOR. It then reads the arguments in the order the proxy wrote
			// them, calls the subclass and writes the no-exception header that the proxy's
			// readException consumes.
			case TRANSACTION_onPackageAdded: {
				data.enforceInterface(descriptor);
				String arg0 = data.readString();
				onPackageAdded(arg0);
				reply.writeNoException();
				return true;
			}
			// This case follows the added case under the removal code and reads a single string.
			case TRANSACTION_onPackageRemoved: {
				data.enforceInterface(descriptor);
				String arg0 = data.readString();
				onPackageRemoved(arg0);
				reply.writeNoException();
				return true;
			}
			// The int is read before the string, matching the proxy's write order for
			// onPackageChanged.
			case TRANSACTION_onPackageChanged: {
				data.enforceInterface(descriptor);
				int arg0 = data.readInt();
				String arg1 = data.readString();
				onPackageChanged(arg0, arg1);
				reply.writeNoException();
				return true;
			}
			// This case uses the same int-then-string layout as the changed case but dispatches to
			// onPackageStatusChanged.
			case TRANSACTION_onPackageStatusChanged: {
				data.enforceInterface(descriptor);
				int arg0 = data.readInt();
				String arg1 = data.readString();
				onPackageStatusChanged(arg0, arg1);
				reply.writeNoException();
				return true;
			}
			}
			
			// Unknown code, let Binder handle it
			return super.onTransact(code, data, reply, flags);
		}
	}
}
