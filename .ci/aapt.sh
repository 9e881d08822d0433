# Unpacks the AARs: classes into target/classes, resources for aapt; then aapt makes R and the resource APK.
set -e
cd target
mkdir -p classes generated-sources/r test-classes/com/android/tools
res=""; pkgs=""
for a in aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "../$(basename "$a")")
  [ -f "$d/classes.jar" ] && (cd classes && unzip -qo "../$d/classes.jar" -x 'META-INF/*')
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res="$res -S $d/res"; pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -J generated-sources/r -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  --extra-packages "resources:app:app.resources:app.logging:app.res:jp.co.ixnerex.cencplayerlib.offline${pkgs}" -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_resource_apk=$PWD/resources.ap_
android_custom_package=jp.co.ixnerex.toaster
P
