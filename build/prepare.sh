#!/usr/bin/env bash
# Prepares the Android side of the Maven build (run by pom.xml in generate-sources):
# unpacks the AARs that Maven copied to target/aar-files (classes into target/classes, res kept
# for aapt), writes R classes and the resource apk with Debian's aapt, copies the sources that
# the build compiles (src/main/java less the files that README.md lists as left out) and points
# Robolectric at the apk.
# Usage: prepare.sh <project dir> <target dir> <all: true sets aside the "for now" lines>
set -euo pipefail
root=$1 target=$2 all=${3:-false}
framework=/usr/share/android-framework-res/framework-res.apk
packages=com.melvitix.tools:com.melvitix.tools.view:com.melvitix.reader:com.jalmezo.plugin.task:com.synovo.pay
resdirs=()
mkdir -p "$target/aar" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  dir=$target/aar/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    # aapt v1 does not know <id name="x"/>
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*' 2>&1 | grep -v '^caution: excluded filename not matched' || true; }
    # Kotlin finds top-level functions (lifecycleScope, coil's load) through the module files
    [ -f "$jar" ] && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true; }
  done
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    resdirs+=(-S "$dir/res")
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  fi
done
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
# assets (Lottie json that the code loads by name) go into the apk too
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" \
  "${resdirs[@]}" "${assets[@]}" -I "$framework" -J "$target/generated-sources/r" --extra-packages "$packages" \
  -F "$target/resources.ap_"

excluded=$target/excluded-paths.txt
awk '/^```excluded$/{f=1;next} /^```$/{f=0} f' "$root/README.md" > "$target/excluded-sources.txt"
if [ "$all" = true ]; then
  grep -vE '^\s*(#|$)' "$target/excluded-sources.txt" | grep -v '[[:space:]]for now:' | awk '{print $1}' > "$excluded" || true
else
  grep -vE '^\s*(#|$)' "$target/excluded-sources.txt" | awk '{print $1}' > "$excluded"
fi
rm -rf "$target/filtered-src"
mkdir -p "$target/filtered-src"
(cd "$root" && find src/main/java -type f | grep -vxF -f "$excluded" | sed 's#^src/main/java/##' \
  | (cd src/main/java && xargs -d '\n' cp --parents -t "$target/filtered-src"))

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.dorvetec.mhqq.quaverix
PROPS
