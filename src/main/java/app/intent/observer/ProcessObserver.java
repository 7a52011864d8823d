/*
 * Defines a Binder interface that reports a process starting or stopping, each event carrying two
 * strings. Stub.asInterface gives same-process callers the local object and wraps remote binders
 * in Proxy2. Proxy2's methods write the interface token and both strings into a Parcel and make a
 * synchronous transaction. On the receiving side, Stub.onTransact checks the token, reads the
 * strings back in order and calls the subclass. A write-once default implementation serves calls
 * that the remote side reports as unhandled.
 */
package app.intent.observer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

// ProcessObserver
public interface ProcessObserver extends IInterface {
	
	// NoOpProcessObserver
	class NoOpProcessObserver implements ProcessObserver {

		/**
		 * NoOpProcessObserver ignores every event, and its asBinder returns null, so it has no
		 * binder to pass to another process.
		 */
		@Override
		public IBinder asBinder() {
			return null;
		}

		@Override
		public void onProcessStarted(String process, String packageName) throws RemoteException {

		}

		@Override
		public void onProcessStopped(String process, String packageName) throws RemoteException {

		}
	}
	
	// onProcessStarted
	void onProcessStarted(String processPath, String process) throws RemoteException;
	
	// onProcessStopped
	void onProcessStopped(String processPath, String process) throws RemoteException;
	
	// Stub Component
	abstract class Stub extends Binder implements ProcessObserver {
		
		// DESCRIPTOR
		public static final String DESCRIPTOR = "com.telsalor.appguard.server.interfaces.IProcessObserver";
		
		// Interface Transaction Indexes
		public static final int TRANSACTION_onProcessStarted = (FIRST_CALL_TRANSACTION + 0);
		/**
		 * onProcessStarted uses offset 0 and onProcessStopped offset 1 from
		 * FIRST_CALL_TRANSACTION. Sender and receiver must share this numbering, since dispatch
		 * depends only on the code.
		 */
		public static final int TRANSACTION_onProcessStopped = (FIRST_CALL_TRANSACTION + 1);
		
		// Proxy Component
		public static class Proxy2 implements ProcessObserver {
			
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
			
			// onProcessStarted
			@Override
			public void onProcessStarted(String processPath, String processName) throws RemoteException {
				
				// Data Parcel
				android.os.Parcel $data = android.os.Parcel.obtain();
				
				// Reply Parcel
				android.os.Parcel $reply = android.os.Parcel.obtain();
				
				// Try Transaction
				try {
					
					// Write Data
					$data.writeInterfaceToken(DESCRIPTOR);
					// Both strings are written after the token in argument order, and onTransact
					// reads them back as arg0 and arg1. Swapping these writes would swap the
					// values the receiver sees.
					$data.writeString(processPath);
					$data.writeString(processName);
					
					// Transact
					boolean $status = mRemote.transact(TRANSACTION_onProcessStarted, $data, $reply, 0);
					// When the code goes unhandled and a default is registered, the call goes to
					// that default and returns before readException, since the reply carries
					// nothing.
					if (!$status && getDefaultImpl() != null) {
						getDefaultImpl().onProcessStarted(processPath, processName);
						return;
					}
					
					// Read Exception
					$reply.readException();
				} finally {
					
					// Recycle Parcels
					$reply.recycle(); $data.recycle();
				}
			}
			
			// onProcessStopped
			@Override
			public void onProcessStopped(String processPath, String processName) throws RemoteException {
				
				// Data Parcel
				android.os.Parcel $data = android.os.Parcel.obtain();
				
				// Reply Parcel
				android.os.Parcel $reply = android.os.Parcel.obtain();
				
				// Try Transaction
				try {
					
					// Write Data
					$data.writeInterfaceToken(DESCRIPTOR);
					// The layout matches onProcessStarted, the token and then two strings, sent
					// under the stop code.
					$data.writeString(processPath);
					$data.writeString(processName);
					
					// Transact
					boolean $status = mRemote.transact(TRANSACTION_onProcessStopped, $data, $reply, 0);
					if (!$status && getDefaultImpl() != null) {
						getDefaultImpl().onProcessStopped(processPath, processName);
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
			public static ProcessObserver sDefaultImpl;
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
		public static ProcessObserver asInterface(IBinder $binder) {
			
			// Check binder
			if (($binder == null)) {
				
				// Return null
				return null;
			}
			
			// Query Local Interface
			android.os.IInterface $localInterface = $binder.queryLocalInterface(DESCRIPTOR);
			// The instanceof check turns away a local object registered under this descriptor that
			// is not a ProcessObserver. Such a binder, like any remote one, is wrapped in a
			// Proxy2.
			if (($localInterface != null) && ($localInterface instanceof ProcessObserver))
				return (ProcessObserver) $localInterface;
			
			// Return New Proxy2
			return new Proxy2($binder);
		}
		
		// getDefaultImpl
		public static ProcessObserver getDefaultImpl() {
			
			// Return sDefaultImpl
			return Proxy2.sDefaultImpl;
		}
		
		// setDefaultImpl
		public static boolean setDefaultImpl(ProcessObserver impl) {
			// Registration is allowed once. A second call throws, and a null argument returns
			// false without storing anything. The stored value is shared by every Proxy2 in the
			// process.
			if (Proxy2.sDefaultImpl != null) {
				throw new IllegalStateException("setDefaultImpl() called twice");
			} else if ((impl != null)) {
				Proxy2.sDefaultImpl = impl;
				return true;
			}
			return false;
		}
		
		// onTransact
		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
			
			// Descriptor
			String descriptor = DESCRIPTOR;
			
			// Handles Code
			switch (code) {
				// Each method case rejects a mismatched token through enforceInterface and reads
				// two strings in the order the proxy wrote them. It then writes the no-exception
				// header that the proxy's readException expects.
				case TRANSACTION_onProcessStarted: {
					data.enforceInterface(descriptor);
					String arg0 = data.readString();
					String arg1 = data.readString();
					onProcessStarted(arg0, arg1);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_onProcessStopped: {
					data.enforceInterface(descriptor);
					String arg0 = data.readString();
					String arg1 = data.readString();
					onProcessStopped(arg0, arg1);
					reply.writeNoException();
					return true;
				}
				// The descriptor query answers with DESCRIPTOR and reads nothing from the incoming
				// data.
				case INTERFACE_TRANSACTION: {
					reply.writeString(descriptor);
					return true;
				}
			}
			// Codes matched by no case go to Binder's default handling, which returns false for
			// codes it does not know. That false is what sends the calling proxy to its default
			// implementation.
			return super.onTransact(code, data, reply, flags);
		}
	}
}
