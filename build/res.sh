#!/usr/bin/env bash
# Resources step of the build (called by Maven at generate-sources): aapt2 compiles each res/
# folder, links them against Debian's framework-res.apk into target/resources.ap_, writes the R
# classes, and tells Robolectric where the linked resources and the manifest are.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-$root/target}
framework=/usr/share/android-framework-res/framework-res.apk
manifest=$root/001_com/src/main/AndroidManifest.xml
assets=$root/001_com/src/main/assets
mkdir -p "$out/res" "$out/generated-sources/r" "$out/test-classes/com/android/tools"

zips=()
for mod in 001_com 002_gcenter; do
  dir=$root/$mod/src/main/res
  [ -d "$dir" ] || continue
  rm -f "$out/res/$mod.zip"
  aapt2 compile --dir "$dir" -o "$out/res/$mod.zip"
  zips+=("$out/res/$mod.zip")
done

# Numeric ids that the hand-kept R tables already give keep their values: every resource that one
# of them names gets that id (names that res/ does not hold are ignored by aapt2).
tables="com/quaveza/gcenter/open/R.java com/quaveza/gcenter/bug/R.java
        com/norvarel/open/web/cache/R.java com/norvarel/open/qu/upload/R.java"
for t in $tables; do cat "$root/001_com/src/main/java/$t"; done | awk '
  function num(s,   i, v) {
    if (s !~ /^0x/) return s + 0
    v = 0
    for (i = 3; i <= length(s); i++) v = v * 16 + index("0123456789abcdef", tolower(substr(s, i, 1))) - 1
    return v
  }
  match($0, /class [A-Za-z_]+/) { type = substr($0, RSTART + 6, RLENGTH - 6) }
  type != "styleable" && match($0, /int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+)/) {
    split(substr($0, RSTART + 4, RLENGTH - 4), kv, / *= */)
    v = num(kv[2])
    if (!seen[type "/" kv[1]]++) printf "com.lanrorex.game:%s/%s = 0x%08x\n", type, kv[1], v
  }' > "$out/ids.txt"

assetArgs=()
[ -d "$assets" ] && assetArgs=(-A "$assets")
aapt2 link -o "$out/resources.ap_" -I "$framework" --manifest "$manifest" "${assetArgs[@]}" \
  --java "$out/generated-sources/r" --auto-add-overlay \
  --extra-packages com.lanrorex.bizlib:com.quaveza.gcenter:com.quaveza.gcenter.common:com.quaveza.gcenter.login:com.quaveza.gcenter.ads:com.norvarel.bridge \
  --stable-ids "$out/ids.txt" "${zips[@]}"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$manifest
android_custom_package=com.lanrorex.game
PROPS
